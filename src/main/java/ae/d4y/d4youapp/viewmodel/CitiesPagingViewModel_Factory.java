/*
 * Constructs CitiesPagingViewModel as a Dagger Factory from a single GeocodingRepository provider.
 * get() resolves the provider on each call and passes the repository to newInstance, which calls
 * the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GeocodingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitiesPagingViewModel_Factory implements Factory<CitiesPagingViewModel> {
  private final Provider<GeocodingRepository> repositoryProvider;

  public CitiesPagingViewModel_Factory(Provider<GeocodingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CitiesPagingViewModel get() {
    // Resolves the provider anew on each call, so every call builds a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static CitiesPagingViewModel_Factory create(
      Provider<GeocodingRepository> repositoryProvider) {
    return new CitiesPagingViewModel_Factory(repositoryProvider);
  }

  public static CitiesPagingViewModel newInstance(GeocodingRepository repository) {
    return new CitiesPagingViewModel(repository);
  }
}
