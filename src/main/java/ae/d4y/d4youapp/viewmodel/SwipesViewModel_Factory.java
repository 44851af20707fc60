/*
 * Creates SwipesViewModel objects for Dagger from four repository providers kept in final fields.
 * get() asks every provider for a value and passes them to newInstance in the constructor's order:
 * preferences, swipe, boost, then profile repository. create() builds the factory from providers,
 * and newInstance is the static path for callers that already hold the repositories.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.BoostRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.ProfileRepository;
import ae.d4y.d4youapp.data.repository.SwipeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipesViewModel_Factory implements Factory<SwipesViewModel> {
  /**
   * Fields hold providers, not repositories, so resolution waits until get() and repeats on each
   * call.
   */
  private final Provider<PreferencesRepository> preferencesProvider;

  private final Provider<SwipeRepository> swipeRepositoryProvider;

  private final Provider<BoostRepository> boostRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SwipesViewModel_Factory(Provider<PreferencesRepository> preferencesProvider,
      Provider<SwipeRepository> swipeRepositoryProvider,
      Provider<BoostRepository> boostRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.swipeRepositoryProvider = swipeRepositoryProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SwipesViewModel get() {
    // A fresh SwipesViewModel is built on every call; whether the repositories are shared depends
    // on how their providers are bound.
    return newInstance(preferencesProvider.get(), swipeRepositoryProvider.get(), boostRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static SwipesViewModel_Factory create(Provider<PreferencesRepository> preferencesProvider,
      Provider<SwipeRepository> swipeRepositoryProvider,
      Provider<BoostRepository> boostRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SwipesViewModel_Factory(preferencesProvider, swipeRepositoryProvider, boostRepositoryProvider, profileRepositoryProvider);
  }

  public static SwipesViewModel newInstance(PreferencesRepository preferences,
      SwipeRepository swipeRepository, BoostRepository boostRepository,
      ProfileRepository profileRepository) {
    return new SwipesViewModel(preferences, swipeRepository, boostRepository, profileRepository);
  }
}
