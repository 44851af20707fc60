/*
 * Builds CountryViewModel from two providers, one for GeocodingRepository and one for Context. get
 * resolves both and passes them to newInstance, which calls the constructor with the same argument
 * order.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GeocodingRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryViewModel_Factory implements Factory<CountryViewModel> {
  private final Provider<GeocodingRepository> geocodingRepositoryProvider;

  private final Provider<Context> contextProvider;

  public CountryViewModel_Factory(Provider<GeocodingRepository> geocodingRepositoryProvider,
      Provider<Context> contextProvider) {
    this.geocodingRepositoryProvider = geocodingRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryViewModel get() {
    // Java evaluates arguments from left to right, so the repository provider is called before the
    // Context provider. If the repository provider throws, the Context provider is never called
    // and no view model is built.
    return newInstance(geocodingRepositoryProvider.get(), contextProvider.get());
  }

  public static CountryViewModel_Factory create(
      Provider<GeocodingRepository> geocodingRepositoryProvider, Provider<Context> contextProvider) {
    return new CountryViewModel_Factory(geocodingRepositoryProvider, contextProvider);
  }

  public static CountryViewModel newInstance(GeocodingRepository geocodingRepository,
      Context context) {
    // The argument order must match the constructor: repository first, then context. Both are
    // plain object types, so swapping them would not compile.
    return new CountryViewModel(geocodingRepository, context);
  }
}
