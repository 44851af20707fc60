/*
 * Fills the preferencesRepository field of an AuthSettingFragment through Dagger's MembersInjector
 * contract, fetching the value from a Provider each time injectMembers runs.
 */
package ae.d4y.d4youapp.ui.registration;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthSettingFragment_MembersInjector implements MembersInjector<AuthSettingFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AuthSettingFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<AuthSettingFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AuthSettingFragment_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthSettingFragment instance) {
    // A fresh get() runs on every call, so whether fragments share one repository depends on how
    // the provider is scoped.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(AuthSettingFragment instance,
      PreferencesRepository preferencesRepository) {
    // Direct field write, so the fragment's field must stay non-private and visible from this
    // package.
    instance.preferencesRepository = preferencesRepository;
  }
}
