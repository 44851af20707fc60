/*
 * Builds ProfileViewModel objects for Dagger from eight providers: preferences, profile, post, app
 * user and friend repositories, a SavedStateHandle and an Android Context. The constructor and
 * create() only store or wrap the providers. get() resolves each one and passes the values to
 * newInstance, which calls the ProfileViewModel constructor in the same argument order.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AppUserRepository;
import ae.d4y.d4youapp.data.repository.FriendRepository;
import ae.d4y.d4youapp.data.repository.PostRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.ProfileRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<AppUserRepository> appUserRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Second provider of the same type as preferencesRepositoryProvider. Because both share a type,
   * only their position in the constructor, get() and newInstance tells them apart. Swapping the
   * two would still compile but would hand the repositories to the wrong ProfileViewModel
   * parameters.
   */
  private final Provider<PreferencesRepository> profilePreferencesRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  public ProfileViewModel_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepository> profilePreferencesRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.appUserRepositoryProvider = appUserRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.profilePreferencesRepositoryProvider = profilePreferencesRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are read in field order, from preferencesRepositoryProvider through
    // friendRepositoryProvider. Each call yields a new ProfileViewModel even when the providers
    // return shared objects.
    return newInstance(preferencesRepositoryProvider.get(), profileRepositoryProvider.get(), postRepositoryProvider.get(), appUserRepositoryProvider.get(), savedStateHandleProvider.get(), contextProvider.get(), profilePreferencesRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  /**
   * Argument order must match the constructor exactly. The two PreferencesRepository providers
   * share a type, so swapping them would not be caught by the compiler.
   */
  public static ProfileViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepository> profilePreferencesRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new ProfileViewModel_Factory(preferencesRepositoryProvider, profileRepositoryProvider, postRepositoryProvider, appUserRepositoryProvider, savedStateHandleProvider, contextProvider, profilePreferencesRepositoryProvider, friendRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers already holding all eight
   * dependencies. The same ordering rule for the two preferences repositories applies here.
   */
  public static ProfileViewModel newInstance(PreferencesRepository preferencesRepository,
      ProfileRepository profileRepository, PostRepository postRepository,
      AppUserRepository appUserRepository, SavedStateHandle savedStateHandle, Context context,
      PreferencesRepository profilePreferencesRepository, FriendRepository friendRepository) {
    return new ProfileViewModel(preferencesRepository, profileRepository, postRepository, appUserRepository, savedStateHandle, context, profilePreferencesRepository, friendRepository);
  }
}
