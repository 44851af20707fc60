/*
 * Builds FleaMarketViewModel from a search use case and a preferences repository. The constructor
 * keeps a provider for each, get() draws one value from both and passes them to newInstance, and
 * newInstance calls the view model constructor in the same order. create() is the static way to
 * supply the providers.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.usecase.FleaMarketSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketViewModel_Factory implements Factory<FleaMarketViewModel> {
  /**
   * Held as a Provider so the use case is fetched at each get(), not when the factory is created.
   */
  private final Provider<FleaMarketSearchUseCase> fleaMarketUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FleaMarketViewModel_Factory(
      Provider<FleaMarketSearchUseCase> fleaMarketUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.fleaMarketUseCaseProvider = fleaMarketUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public FleaMarketViewModel get() {
    // The use case is fetched before the preferences repository, matching the constructor's
    // parameter order, and each call returns a new view model.
    return newInstance(fleaMarketUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  public static FleaMarketViewModel_Factory create(
      Provider<FleaMarketSearchUseCase> fleaMarketUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FleaMarketViewModel_Factory(fleaMarketUseCaseProvider, preferencesRepositoryProvider);
  }

  public static FleaMarketViewModel newInstance(FleaMarketSearchUseCase fleaMarketUseCase,
      PreferencesRepository preferencesRepository) {
    return new FleaMarketViewModel(fleaMarketUseCase, preferencesRepository);
  }
}
