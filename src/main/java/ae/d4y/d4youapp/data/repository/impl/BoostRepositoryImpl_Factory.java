/*
 * Supplies BoostRepositoryImpl to Dagger from providers for the Api and preferences. get()
 * resolves both on every call and passes them to newInstance, which calls the constructor.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostRepositoryImpl_Factory implements Factory<BoostRepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  public BoostRepositoryImpl_Factory(Provider<Api> apiProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BoostRepositoryImpl get() {
    // Each call builds a fresh BoostRepositoryImpl from the current provider values.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  /**
   * Wraps the two providers so the factory can be registered with Dagger.
   */
  public static BoostRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    return new BoostRepositoryImpl_Factory(apiProvider, preferencesProvider);
  }

  public static BoostRepositoryImpl newInstance(Api api, PreferencesRepository preferences) {
    return new BoostRepositoryImpl(api, preferences);
  }
}
