/*
 * Fills the preferencesRepository and api fields of an existing FlopiFirebaseService from two
 * providers. The constructor and create only store the providers, so no dependency is fetched
 * until injectMembers runs. injectMembers takes the repository first and then the api, passing
 * each to a static setter that callers may also use alone. The setters assign the fields directly,
 * so those fields cannot be private.
 */
package ae.d4y.d4youapp.service;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlopiFirebaseService_MembersInjector implements MembersInjector<FlopiFirebaseService> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Api> apiProvider;

  public FlopiFirebaseService_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Api> apiProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FlopiFirebaseService> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Api> apiProvider) {
    return new FlopiFirebaseService_MembersInjector(preferencesRepositoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(FlopiFirebaseService instance) {
    // Every call queries the providers again and overwrites both fields, so injecting twice
    // replaces the earlier values.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectPreferencesRepository(FlopiFirebaseService instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectApi(FlopiFirebaseService instance, Api api) {
    instance.api = api;
  }
}
