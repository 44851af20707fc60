/*
 * Creates ProfilePhotoViewModel objects for Dagger from four providers: a profile repository, an
 * app user repository, a preferences repository and an Android Context. The constructor only
 * stores the providers. Each get() call asks every provider once and passes the results to
 * newInstance in constructor order.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AppUserRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.ProfileRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePhotoViewModel_Factory implements Factory<ProfilePhotoViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AppUserRepository> appUserRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ProfilePhotoViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Context> contextProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.appUserRepositoryProvider = appUserRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePhotoViewModel get() {
    // Each call asks the providers anew, so a new view model is built every time. Whether the
    // repositories and Context are shared between view models depends on what the providers
    // return, not on this factory.
    return newInstance(profileRepositoryProvider.get(), appUserRepositoryProvider.get(), preferencesRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory per call, without checking
   * them.
   */
  public static ProfilePhotoViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ProfilePhotoViewModel_Factory(profileRepositoryProvider, appUserRepositoryProvider, preferencesRepositoryProvider, contextProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the view model without providers.
   */
  public static ProfilePhotoViewModel newInstance(ProfileRepository profileRepository,
      AppUserRepository appUserRepository, PreferencesRepository preferencesRepository,
      Context context) {
    return new ProfilePhotoViewModel(profileRepository, appUserRepository, preferencesRepository, context);
  }
}
