/*
 * Builds GroupMembersViewModel objects for Dagger. The constructor keeps one Provider per
 * dependency, and each get call pulls a value from both providers and passes them to newInstance,
 * which calls the view-model constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GroupRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMembersViewModel_Factory implements Factory<GroupMembersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public GroupMembersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupMembersViewModel get() {
    // Both providers are read again on every call, so whether the handle and repository are shared
    // across view models depends on how those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), groupRepositoryProvider.get());
  }

  public static GroupMembersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GroupMembersViewModel_Factory(savedStateHandleProvider, groupRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, so no Provider is needed.
   */
  public static GroupMembersViewModel newInstance(SavedStateHandle savedStateHandle,
      GroupRepository groupRepository) {
    return new GroupMembersViewModel(savedStateHandle, groupRepository);
  }
}
