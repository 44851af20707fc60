/*
 * Builds FleaMarketFiltersViewModel from a SavedStateHandle provider. get() fetches the handle and
 * passes it to newInstance, which calls the constructor, and create() wires the provider in.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketFiltersViewModel_Factory implements Factory<FleaMarketFiltersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FleaMarketFiltersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FleaMarketFiltersViewModel get() {
    // The provider is queried on every call, not once in the constructor, so each view model gets
    // what the provider yields at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FleaMarketFiltersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FleaMarketFiltersViewModel_Factory(savedStateHandleProvider);
  }

  public static FleaMarketFiltersViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FleaMarketFiltersViewModel(savedStateHandle);
  }
}
