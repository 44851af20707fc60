/*
 * Builds FleaMarketMyListViewModel from a FleaMarketRepository provider. get() fetches the
 * repository and forwards it to newInstance, which calls the constructor, and create() is the
 * static way to wire the provider.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.FleaMarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketMyListViewModel_Factory implements Factory<FleaMarketMyListViewModel> {
  private final Provider<FleaMarketRepository> fleaMarketRepositoryProvider;

  public FleaMarketMyListViewModel_Factory(
      Provider<FleaMarketRepository> fleaMarketRepositoryProvider) {
    this.fleaMarketRepositoryProvider = fleaMarketRepositoryProvider;
  }

  @Override
  public FleaMarketMyListViewModel get() {
    // The repository is requested anew on each call. Whether that yields the same object each time
    // depends on how the repository is bound, not on this factory.
    return newInstance(fleaMarketRepositoryProvider.get());
  }

  public static FleaMarketMyListViewModel_Factory create(
      Provider<FleaMarketRepository> fleaMarketRepositoryProvider) {
    return new FleaMarketMyListViewModel_Factory(fleaMarketRepositoryProvider);
  }

  public static FleaMarketMyListViewModel newInstance(FleaMarketRepository fleaMarketRepository) {
    return new FleaMarketMyListViewModel(fleaMarketRepository);
  }
}
