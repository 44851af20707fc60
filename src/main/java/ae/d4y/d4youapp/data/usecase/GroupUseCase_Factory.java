/*
 * Gives Dagger a way to make GroupUseCase objects. get() fetches a GroupRepository from the stored
 * provider on every call and passes it to newInstance, which calls the use case constructor.
 * create just wraps a provider in a new factory without touching the repository yet.
 */
package ae.d4y.d4youapp.data.usecase;

import ae.d4y.d4youapp.data.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupUseCase_Factory implements Factory<GroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public GroupUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupUseCase get() {
    return newInstance(groupRepositoryProvider.get());
  }

  public static GroupUseCase_Factory create(Provider<GroupRepository> groupRepositoryProvider) {
    return new GroupUseCase_Factory(groupRepositoryProvider);
  }

  public static GroupUseCase newInstance(GroupRepository groupRepository) {
    return new GroupUseCase(groupRepository);
  }
}
