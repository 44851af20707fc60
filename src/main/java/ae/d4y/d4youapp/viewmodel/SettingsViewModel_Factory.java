/*
 * Builds SettingsViewModel from an AppUserRepository and a PreferencesRepository. Each get() reads
 * both stored providers, app user repository first, and passes them to newInstance(), which calls
 * the constructor. Every get() produces a new view model, since nothing is cached.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AppUserRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppUserRepository> appUserRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Keeps both providers as given, without calling them; a null provider fails only when get()
   * uses it.
   */
  public SettingsViewModel_Factory(Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.appUserRepositoryProvider = appUserRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(appUserRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order.
   */
  public static SettingsViewModel_Factory create(
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SettingsViewModel_Factory(appUserRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Used directly when both repositories are already available, without providers; the argument
   * order matches the view model constructor.
   */
  public static SettingsViewModel newInstance(AppUserRepository appUserRepository,
      PreferencesRepository preferencesRepository) {
    return new SettingsViewModel(appUserRepository, preferencesRepository);
  }
}
