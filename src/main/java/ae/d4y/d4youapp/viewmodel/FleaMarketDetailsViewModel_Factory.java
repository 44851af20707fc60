/*
 * Builds FleaMarketDetailsViewModel instances for Dagger. The constructor stores three providers,
 * and get() pulls one value from each and hands them to newInstance, which calls the view model
 * constructor. create() is the static way to wire the providers in, and newInstance lets a caller
 * that already holds the three dependencies build the view model without any providers.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.FleaMarketRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketDetailsViewModel_Factory implements Factory<FleaMarketDetailsViewModel> {
  /**
   * Providers are stored instead of values, so dependencies are fetched each time get() runs, not
   * when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  private final Provider<FleaMarketRepository> fleaMarketRepositoryProvider;

  public FleaMarketDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesProvider,
      Provider<FleaMarketRepository> fleaMarketRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesProvider = preferencesProvider;
    this.fleaMarketRepositoryProvider = fleaMarketRepositoryProvider;
  }

  @Override
  public FleaMarketDetailsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // parameter order, and every call builds a new view model.
    return newInstance(savedStateHandleProvider.get(), preferencesProvider.get(), fleaMarketRepositoryProvider.get());
  }

  public static FleaMarketDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesProvider,
      Provider<FleaMarketRepository> fleaMarketRepositoryProvider) {
    return new FleaMarketDetailsViewModel_Factory(savedStateHandleProvider, preferencesProvider, fleaMarketRepositoryProvider);
  }

  public static FleaMarketDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      PreferencesRepository preferences, FleaMarketRepository fleaMarketRepository) {
    return new FleaMarketDetailsViewModel(savedStateHandle, preferences, fleaMarketRepository);
  }
}
