/*
 * Sets the api, preferencesRepository and deepLinkManager fields of an already created
 * MainActivity, each from its own provider. The constructor and create only keep the providers, so
 * no dependency is obtained until injectMembers runs. injectMembers fetches the three values in
 * that order and hands each to a public static setter, which can also be called on its own. The
 * setters write the fields directly, so those fields cannot be private.
 */
package ae.d4y.d4youapp.ui;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.deeplink.DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Api> apiProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public MainActivity_MembersInjector(Provider<Api> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Api> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new MainActivity_MembersInjector(apiProvider, preferencesRepositoryProvider, deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are asked again on every call, so a repeated injection overwrites all three
    // fields with whatever the providers then return.
    injectApi(instance, apiProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  // Assigns only the api field and leaves the other two untouched, which lets a single dependency
  // be set or replaced alone.
  public static void injectApi(MainActivity instance, Api api) {
    instance.api = api;
  }

  public static void injectPreferencesRepository(MainActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectDeepLinkManager(MainActivity instance, DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
