/*
 * Builds FriendListFiltersViewModel from a SavedStateHandle provider. get() fetches the handle and
 * passes it to newInstance, which calls the constructor, and create() wires the provider in.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendListFiltersViewModel_Factory implements Factory<FriendListFiltersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FriendListFiltersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FriendListFiltersViewModel get() {
    // The handle is taken from the provider on each call, so each new view model receives whatever
    // the provider yields then.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FriendListFiltersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FriendListFiltersViewModel_Factory(savedStateHandleProvider);
  }

  public static FriendListFiltersViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FriendListFiltersViewModel(savedStateHandle);
  }
}
