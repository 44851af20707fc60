/*
 * Supplies AuthRepositoryImpl to Dagger from four providers: preferences, a FilterRepository, the
 * Api and an Android Context. get() resolves all four and hands them to newInstance, which calls
 * the constructor, and create wraps the providers in a factory. The repository receives its filter
 * dependency through the FilterRepository interface, so it gets whatever implementation is bound
 * to that interface.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.FilterRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Typed as the FilterRepository interface even though the name mentions the implementation; the
   * binding picks the concrete class.
   */
  private final Provider<FilterRepository> filterRepositoryImplProvider;

  private final Provider<Api> encapsulatedApiProvider;

  private final Provider<Context> contextProvider;

  public AuthRepositoryImpl_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<FilterRepository> filterRepositoryImplProvider,
      Provider<Api> encapsulatedApiProvider, Provider<Context> contextProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.filterRepositoryImplProvider = filterRepositoryImplProvider;
    this.encapsulatedApiProvider = encapsulatedApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Asks every provider again, so each call builds a new AuthRepositoryImpl.
    return newInstance(preferencesRepositoryProvider.get(), filterRepositoryImplProvider.get(), encapsulatedApiProvider.get(), contextProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<FilterRepository> filterRepositoryImplProvider,
      Provider<Api> encapsulatedApiProvider, Provider<Context> contextProvider) {
    return new AuthRepositoryImpl_Factory(preferencesRepositoryProvider, filterRepositoryImplProvider, encapsulatedApiProvider, contextProvider);
  }

  /**
   * Argument order mirrors the AuthRepositoryImpl constructor, with the Context last.
   */
  public static AuthRepositoryImpl newInstance(PreferencesRepository preferencesRepository,
      FilterRepository filterRepositoryImpl, Api encapsulatedApi, Context context) {
    return new AuthRepositoryImpl(preferencesRepository, filterRepositoryImpl, encapsulatedApi, context);
  }
}
