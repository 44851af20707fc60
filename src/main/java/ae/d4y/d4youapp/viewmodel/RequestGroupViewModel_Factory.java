/*
 * Builds RequestGroupViewModel for dependency injection. Its get() takes a group repository and a
 * SavedStateHandle from the stored providers, in that order, and passes them to newInstance(),
 * which calls the constructor. No instance is cached, so each get() creates a new view model.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GroupRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestGroupViewModel_Factory implements Factory<RequestGroupViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Keeps both providers unchanged; neither is called until get().
   */
  public RequestGroupViewModel_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RequestGroupViewModel get() {
    return newInstance(groupRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static RequestGroupViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RequestGroupViewModel_Factory(groupRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, skipping the
   * providers; the argument order mirrors the view model constructor.
   */
  public static RequestGroupViewModel newInstance(GroupRepository groupRepository,
      SavedStateHandle savedStateHandle) {
    return new RequestGroupViewModel(groupRepository, savedStateHandle);
  }
}
