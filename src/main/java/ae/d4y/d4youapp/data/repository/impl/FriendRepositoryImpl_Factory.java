/*
 * Supplies FriendRepositoryImpl to Dagger from providers for the Api and preferences. get()
 * resolves both and passes them to newInstance, which calls the constructor; create builds the
 * factory from the providers.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendRepositoryImpl_Factory implements Factory<FriendRepositoryImpl> {
  private final Provider<Api> encapsulatedApiProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  public FriendRepositoryImpl_Factory(Provider<Api> encapsulatedApiProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    this.encapsulatedApiProvider = encapsulatedApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FriendRepositoryImpl get() {
    // Builds a new FriendRepositoryImpl per call, the Api first and then the preferences.
    return newInstance(encapsulatedApiProvider.get(), preferencesProvider.get());
  }

  public static FriendRepositoryImpl_Factory create(Provider<Api> encapsulatedApiProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    return new FriendRepositoryImpl_Factory(encapsulatedApiProvider, preferencesProvider);
  }

  /**
   * Takes concrete values for direct construction, in constructor order.
   */
  public static FriendRepositoryImpl newInstance(Api encapsulatedApi,
      PreferencesRepository preferences) {
    return new FriendRepositoryImpl(encapsulatedApi, preferences);
  }
}
