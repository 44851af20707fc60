/*
 * Supplies BlackListRepositoryImp to Dagger from providers for the Api and preferences. get()
 * resolves both and passes them to newInstance, which calls the constructor, and create wraps the
 * two providers in a factory.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListRepositoryImp_Factory implements Factory<BlackListRepositoryImp> {
  private final Provider<Api> encapsulatedApiProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  public BlackListRepositoryImp_Factory(Provider<Api> encapsulatedApiProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    this.encapsulatedApiProvider = encapsulatedApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BlackListRepositoryImp get() {
    // Builds a new BlackListRepositoryImp per call, the Api first and then the preferences.
    return newInstance(encapsulatedApiProvider.get(), preferencesProvider.get());
  }

  public static BlackListRepositoryImp_Factory create(Provider<Api> encapsulatedApiProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    return new BlackListRepositoryImp_Factory(encapsulatedApiProvider, preferencesProvider);
  }

  /**
   * Takes concrete values for direct construction; the order must match the constructor.
   */
  public static BlackListRepositoryImp newInstance(Api encapsulatedApi,
      PreferencesRepository preferences) {
    return new BlackListRepositoryImp(encapsulatedApi, preferences);
  }
}
