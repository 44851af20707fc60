/*
 * Supplies AppUserRepositoryImpl to Dagger by holding providers for preferences, the local
 * database and the Api, and resolving all three each time get() runs. create wraps the providers
 * in a factory, while newInstance skips them and calls the constructor with concrete values.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.persistence.LocalDB;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUserRepositoryImpl_Factory implements Factory<AppUserRepositoryImpl> {
  private final Provider<PreferencesRepository> preferencesProvider;

  private final Provider<LocalDB> dbProvider;

  private final Provider<Api> encapsulatedApiProvider;

  public AppUserRepositoryImpl_Factory(Provider<PreferencesRepository> preferencesProvider,
      Provider<LocalDB> dbProvider, Provider<Api> encapsulatedApiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dbProvider = dbProvider;
    this.encapsulatedApiProvider = encapsulatedApiProvider;
  }

  @Override
  public AppUserRepositoryImpl get() {
    // Builds a new AppUserRepositoryImpl on every call, resolving its dependencies in constructor
    // order.
    return newInstance(preferencesProvider.get(), dbProvider.get(), encapsulatedApiProvider.get());
  }

  public static AppUserRepositoryImpl_Factory create(
      Provider<PreferencesRepository> preferencesProvider, Provider<LocalDB> dbProvider,
      Provider<Api> encapsulatedApiProvider) {
    return new AppUserRepositoryImpl_Factory(preferencesProvider, dbProvider, encapsulatedApiProvider);
  }

  /**
   * Parameter order must match the AppUserRepositoryImpl constructor; a change there needs the
   * same change here.
   */
  public static AppUserRepositoryImpl newInstance(PreferencesRepository preferences, LocalDB db,
      Api encapsulatedApi) {
    return new AppUserRepositoryImpl(preferences, db, encapsulatedApi);
  }
}
