/*
 * Produces CountryPagingViewModel objects from a GeocodingRepository provider. get resolves the
 * provider and delegates to newInstance, which only calls the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GeocodingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryPagingViewModel_Factory implements Factory<CountryPagingViewModel> {
  private final Provider<GeocodingRepository> repositoryProvider;

  public CountryPagingViewModel_Factory(Provider<GeocodingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryPagingViewModel get() {
    // Each call resolves the provider again and constructs a new view model, with no instance kept
    // between calls.
    return newInstance(repositoryProvider.get());
  }

  public static CountryPagingViewModel_Factory create(
      Provider<GeocodingRepository> repositoryProvider) {
    // This returns a fresh factory each time. Callers that need one shared factory must keep the
    // result themselves.
    return new CountryPagingViewModel_Factory(repositoryProvider);
  }

  public static CountryPagingViewModel newInstance(GeocodingRepository repository) {
    return new CountryPagingViewModel(repository);
  }
}
