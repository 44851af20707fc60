/*
 * Creates GroupsMainViewModel objects for Dagger from a single GroupUseCase provider. get reads
 * the provider and passes the value to newInstance, which runs the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.usecase.GroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsMainViewModel_Factory implements Factory<GroupsMainViewModel> {
  private final Provider<GroupUseCase> groupUseCaseProvider;

  public GroupsMainViewModel_Factory(Provider<GroupUseCase> groupUseCaseProvider) {
    this.groupUseCaseProvider = groupUseCaseProvider;
  }

  @Override
  public GroupsMainViewModel get() {
    // The provider is read on each call, so every new view model may get a new or a shared use
    // case, depending on its scope.
    return newInstance(groupUseCaseProvider.get());
  }

  public static GroupsMainViewModel_Factory create(
      Provider<GroupUseCase> groupUseCaseProvider) {
    return new GroupsMainViewModel_Factory(groupUseCaseProvider);
  }

  public static GroupsMainViewModel newInstance(GroupUseCase groupUseCase) {
    return new GroupsMainViewModel(groupUseCase);
  }
}
