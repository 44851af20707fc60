/*
 * Constructs BlackListViewModel as a Dagger Factory from a single BlackListRepository provider.
 * get() resolves that provider each time it is called and forwards the repository to newInstance,
 * which calls the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.BlackListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListViewModel_Factory implements Factory<BlackListViewModel> {
  private final Provider<BlackListRepository> blackListRepositoryProvider;

  public BlackListViewModel_Factory(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    this.blackListRepositoryProvider = blackListRepositoryProvider;
  }

  @Override
  public BlackListViewModel get() {
    // Resolves the provider on every call rather than caching, so each call builds a separate view
    // model.
    return newInstance(blackListRepositoryProvider.get());
  }

  public static BlackListViewModel_Factory create(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    return new BlackListViewModel_Factory(blackListRepositoryProvider);
  }

  public static BlackListViewModel newInstance(BlackListRepository blackListRepository) {
    return new BlackListViewModel(blackListRepository);
  }
}
