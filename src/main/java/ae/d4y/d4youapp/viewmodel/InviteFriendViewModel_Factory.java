/*
 * Creates InviteFriendViewModel objects for Dagger from a use case, a group repository and a
 * saved-state handle. The constructor stores a Provider for each. get draws one value from every
 * provider and hands them to newInstance, which calls the constructor, and create is a static form
 * of the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GroupRepository;
import ae.d4y.d4youapp.data.usecase.GroupUseCase;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendViewModel_Factory implements Factory<InviteFriendViewModel> {
  private final Provider<GroupUseCase> groupUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Unlike several sibling factories, the handle comes last here, matching this view model's
   * constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InviteFriendViewModel_Factory(Provider<GroupUseCase> groupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.groupUseCaseProvider = groupUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InviteFriendViewModel get() {
    // Values are pulled in the order use case, repository, handle, which is the order newInstance
    // and the constructor expect.
    return newInstance(groupUseCaseProvider.get(), groupRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static InviteFriendViewModel_Factory create(
      Provider<GroupUseCase> groupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InviteFriendViewModel_Factory(groupUseCaseProvider, groupRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies; the argument order
   * is positional and must match the constructor.
   */
  public static InviteFriendViewModel newInstance(GroupUseCase groupUseCase,
      GroupRepository groupRepository, SavedStateHandle savedStateHandle) {
    return new InviteFriendViewModel(groupUseCase, groupRepository, savedStateHandle);
  }
}
