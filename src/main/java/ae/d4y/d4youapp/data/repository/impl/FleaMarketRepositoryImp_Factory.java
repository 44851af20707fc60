/*
 * Supplies FleaMarketRepositoryImp to Dagger from providers for the Api, preferences and an
 * Android Context. get() resolves all three in constructor order and passes them to newInstance,
 * which calls the constructor. create wraps the providers in a factory.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketRepositoryImp_Factory implements Factory<FleaMarketRepositoryImp> {
  private final Provider<Api> encapsulatedApiProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  private final Provider<Context> contextProvider;

  public FleaMarketRepositoryImp_Factory(Provider<Api> encapsulatedApiProvider,
      Provider<PreferencesRepository> preferencesProvider, Provider<Context> contextProvider) {
    this.encapsulatedApiProvider = encapsulatedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FleaMarketRepositoryImp get() {
    // Each call asks all three providers again and builds a new FleaMarketRepositoryImp.
    return newInstance(encapsulatedApiProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  public static FleaMarketRepositoryImp_Factory create(Provider<Api> encapsulatedApiProvider,
      Provider<PreferencesRepository> preferencesProvider, Provider<Context> contextProvider) {
    return new FleaMarketRepositoryImp_Factory(encapsulatedApiProvider, preferencesProvider, contextProvider);
  }

  /**
   * Builds one from concrete values; parameter order must stay aligned with the constructor, with
   * the Context last.
   */
  public static FleaMarketRepositoryImp newInstance(Api encapsulatedApi,
      PreferencesRepository preferences, Context context) {
    return new FleaMarketRepositoryImp(encapsulatedApi, preferences, context);
  }
}
