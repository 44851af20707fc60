/*
 * Builds PostViewModel objects for Dagger from two providers, one for PostRepository and one for
 * SavedStateHandle. The constructor and create() only keep the providers. get() resolves both and
 * hands them to newInstance, which calls the PostViewModel constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PostRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public PostViewModel_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public PostViewModel get() {
    // Providers are read in argument order, repository first, and every call returns a new
    // PostViewModel.
    return newInstance(postRepositoryProvider.get(), stateHandleProvider.get());
  }

  public static PostViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new PostViewModel_Factory(postRepositoryProvider, stateHandleProvider);
  }

  public static PostViewModel newInstance(PostRepository postRepository,
      SavedStateHandle stateHandle) {
    return new PostViewModel(postRepository, stateHandle);
  }
}
