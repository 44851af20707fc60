/*
 * Builds FriendSearchUseCase objects for Dagger. On each get() call, a FriendRepository is pulled
 * from the stored provider and handed to newInstance, which is the one place the use case
 * constructor runs. create only wraps a provider, and newInstance can also be called directly with
 * a repository already in hand.
 */
package ae.d4y.d4youapp.data.usecase;

import ae.d4y.d4youapp.data.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendSearchUseCase_Factory implements Factory<FriendSearchUseCase> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  public FriendSearchUseCase_Factory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public FriendSearchUseCase get() {
    return newInstance(friendRepositoryProvider.get());
  }

  public static FriendSearchUseCase_Factory create(
      Provider<FriendRepository> friendRepositoryProvider) {
    return new FriendSearchUseCase_Factory(friendRepositoryProvider);
  }

  public static FriendSearchUseCase newInstance(FriendRepository friendRepository) {
    return new FriendSearchUseCase(friendRepository);
  }
}
