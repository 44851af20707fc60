/*
 * Builds CityViewModel objects: get pulls a GeocodingRepository from the stored provider and hands
 * it to newInstance, which calls the constructor directly.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GeocodingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityViewModel_Factory implements Factory<CityViewModel> {
  private final Provider<GeocodingRepository> geocodingRepositoryProvider;

  public CityViewModel_Factory(Provider<GeocodingRepository> geocodingRepositoryProvider) {
    this.geocodingRepositoryProvider = geocodingRepositoryProvider;
  }

  @Override
  public CityViewModel get() {
    // The provider is asked again on every call, and each call returns a new CityViewModel,
    // because this factory keeps no instance of its own.
    return newInstance(geocodingRepositoryProvider.get());
  }

  public static CityViewModel_Factory create(
      Provider<GeocodingRepository> geocodingRepositoryProvider) {
    // Unlike the key factories, create builds a fresh factory object on each call.
    return new CityViewModel_Factory(geocodingRepositoryProvider);
  }

  public static CityViewModel newInstance(GeocodingRepository geocodingRepository) {
    return new CityViewModel(geocodingRepository);
  }
}
