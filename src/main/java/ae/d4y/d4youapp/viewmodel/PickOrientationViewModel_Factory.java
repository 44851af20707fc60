/*
 * Builds PickOrientationViewModel from an orientation repository and a preferences repository,
 * deferring both lookups to providers until get is called.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.OrientationRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickOrientationViewModel_Factory implements Factory<PickOrientationViewModel> {
  /**
   * Kept as a provider, so each get resolves the repository through the graph at call time.
   */
  private final Provider<OrientationRepository> orientationRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PickOrientationViewModel_Factory(
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.orientationRepositoryProvider = orientationRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public PickOrientationViewModel get() {
    // Each call constructs a new view model, passing the providers' results in constructor order,
    // orientation first and then preferences.
    return newInstance(orientationRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Returns a new factory per call, wrapping the two providers unchanged.
   */
  public static PickOrientationViewModel_Factory create(
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PickOrientationViewModel_Factory(orientationRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready repositories, bypassing the providers.
   */
  public static PickOrientationViewModel newInstance(OrientationRepository orientationRepository,
      PreferencesRepository preferencesRepository) {
    return new PickOrientationViewModel(orientationRepository, preferencesRepository);
  }
}
