/*
 * Builds SettingsProfileViewModel from four repositories and an Android Context: app user,
 * preferences, orientation, filter, then the Context. The providers are stored at construction.
 * Each get() reads all five in that order and passes the values to newInstance(), which calls the
 * view model constructor. No instance is cached, so every get() creates a new view model.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AppUserRepository;
import ae.d4y.d4youapp.data.repository.FilterRepository;
import ae.d4y.d4youapp.data.repository.OrientationRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsProfileViewModel_Factory implements Factory<SettingsProfileViewModel> {
  private final Provider<AppUserRepository> appUserRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<OrientationRepository> orientationRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  /**
   * The Context comes through a provider like the repositories. Which Context it supplies depends
   * on the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the providers unchanged; none is called until get().
   */
  public SettingsProfileViewModel_Factory(Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider, Provider<Context> contextProvider) {
    this.appUserRepositoryProvider = appUserRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.orientationRepositoryProvider = orientationRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsProfileViewModel get() {
    // A provider that throws aborts creation before the view model constructor runs, and later
    // providers in the list are not read.
    return newInstance(appUserRepositoryProvider.get(), preferencesRepositoryProvider.get(), orientationRepositoryProvider.get(), filterRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same five providers in the same order.
   */
  public static SettingsProfileViewModel_Factory create(
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider, Provider<Context> contextProvider) {
    return new SettingsProfileViewModel_Factory(appUserRepositoryProvider, preferencesRepositoryProvider, orientationRepositoryProvider, filterRepositoryProvider, contextProvider);
  }

  /**
   * Argument order mirrors the view model constructor, so reordering parameters there needs the
   * same change here and in get().
   */
  public static SettingsProfileViewModel newInstance(AppUserRepository appUserRepository,
      PreferencesRepository preferencesRepository, OrientationRepository orientationRepository,
      FilterRepository filterRepository, Context context) {
    return new SettingsProfileViewModel(appUserRepository, preferencesRepository, orientationRepository, filterRepository, context);
  }
}
