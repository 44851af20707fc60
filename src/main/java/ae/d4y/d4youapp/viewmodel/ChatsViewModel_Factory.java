/*
 * Constructs ChatsViewModel as a Dagger Factory from a profile repository and a preferences
 * repository. get() resolves both providers in that order and passes the values to newInstance,
 * which calls the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsViewModel_Factory implements Factory<ChatsViewModel> {
  /**
   * Providers are stored rather than values, so every get() resolves them again. Whether the
   * repositories are shared between view models depends on their bindings.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ChatsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public ChatsViewModel get() {
    return newInstance(profileRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Creates a new factory on each call, and no instance is cached.
   */
  public static ChatsViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ChatsViewModel_Factory(profileRepositoryProvider, preferencesRepositoryProvider);
  }

  public static ChatsViewModel newInstance(ProfileRepository profileRepository,
      PreferencesRepository preferencesRepository) {
    return new ChatsViewModel(profileRepository, preferencesRepository);
  }
}
