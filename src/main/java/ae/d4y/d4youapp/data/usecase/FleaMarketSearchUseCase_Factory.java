/*
 * Supplies FleaMarketSearchUseCase objects through Dagger's Factory interface. The factory keeps a
 * provider of FleaMarketRepository, and each get() call asks that provider for a repository and
 * passes it to newInstance, which runs the use case constructor. create only wraps a provider in a
 * new factory.
 */
package ae.d4y.d4youapp.data.usecase;

import ae.d4y.d4youapp.data.repository.FleaMarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketSearchUseCase_Factory implements Factory<FleaMarketSearchUseCase> {
  private final Provider<FleaMarketRepository> fleaMarketRepositoryProvider;

  public FleaMarketSearchUseCase_Factory(
      Provider<FleaMarketRepository> fleaMarketRepositoryProvider) {
    this.fleaMarketRepositoryProvider = fleaMarketRepositoryProvider;
  }

  @Override
  public FleaMarketSearchUseCase get() {
    // The provider is asked again on every call, so each get() builds a fresh use case around
    // whatever repository the provider hands back at that moment.
    return newInstance(fleaMarketRepositoryProvider.get());
  }

  public static FleaMarketSearchUseCase_Factory create(
      Provider<FleaMarketRepository> fleaMarketRepositoryProvider) {
    return new FleaMarketSearchUseCase_Factory(fleaMarketRepositoryProvider);
  }

  public static FleaMarketSearchUseCase newInstance(FleaMarketRepository fleaMarketRepository) {
    return new FleaMarketSearchUseCase(fleaMarketRepository);
  }
}
