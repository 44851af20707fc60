/*
 * Builds AuthSettingViewModel instances as a Dagger Factory. The factory holds one Provider for
 * each constructor argument. Each get() call pulls a value from every provider and passes them to
 * newInstance, which calls the constructor. create() wires a factory from providers, while
 * newInstance() can be called directly with dependencies that are already resolved.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AppUserRepository;
import ae.d4y.d4youapp.data.repository.AuthRepository;
import ae.d4y.d4youapp.data.repository.FilterRepository;
import ae.d4y.d4youapp.data.repository.OrientationRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSettingViewModel_Factory implements Factory<AuthSettingViewModel> {
  /**
   * Only the providers are stored, not their values, so dependencies are resolved again on every
   * get() rather than once at construction. Whether the same object comes back each time depends
   * on how each provider is bound.
   */
  private final Provider<AppUserRepository> appUserRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<OrientationRepository> orientationRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AuthSettingViewModel_Factory(Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.appUserRepositoryProvider = appUserRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.orientationRepositoryProvider = orientationRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthSettingViewModel get() {
    // The providers are queried in constructor-argument order: app user, preferences, orientation,
    // filter, auth, then Context. If a provider throws, the constructor never runs.
    return newInstance(appUserRepositoryProvider.get(), preferencesRepositoryProvider.get(), orientationRepositoryProvider.get(), filterRepositoryProvider.get(), authRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike the key-string factories, no instance is cached
   * here.
   */
  public static AuthSettingViewModel_Factory create(
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new AuthSettingViewModel_Factory(appUserRepositoryProvider, preferencesRepositoryProvider, orientationRepositoryProvider, filterRepositoryProvider, authRepositoryProvider, contextProvider);
  }

  /**
   * Passes the resolved dependencies straight to the constructor in the same order, with no null
   * checks of its own.
   */
  public static AuthSettingViewModel newInstance(AppUserRepository appUserRepository,
      PreferencesRepository preferencesRepository,
      OrientationRepository orientationRepository, FilterRepository filterRepository,
      AuthRepository authRepository, Context context) {
    return new AuthSettingViewModel(appUserRepository, preferencesRepository, orientationRepository, filterRepository, authRepository, context);
  }
}
