/*
 * Creates LikesUsersViewModel objects for Dagger from a post repository and a saved-state handle.
 * Each get reads both providers and passes the values to newInstance, which calls the constructor,
 * and create wraps the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PostRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikesUsersViewModel_Factory implements Factory<LikesUsersViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LikesUsersViewModel_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LikesUsersViewModel get() {
    // The repository comes first and the handle second, which is the reverse of the GroupMembers
    // and MakingGroup factories, so the order must follow this constructor.
    return newInstance(postRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LikesUsersViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LikesUsersViewModel_Factory(postRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * For callers that already hold both dependencies and need no providers.
   */
  public static LikesUsersViewModel newInstance(PostRepository postRepository,
      SavedStateHandle savedStateHandle) {
    return new LikesUsersViewModel(postRepository, savedStateHandle);
  }
}
