/*
 * Creates GroupViewModel objects for Dagger from four dependencies: a saved-state handle, a group
 * repository, a post repository and a Context. The constructor stores one Provider for each. get
 * fetches every value and forwards them to newInstance, and create is a static wrapper around the
 * constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GroupRepository;
import ae.d4y.d4youapp.data.repository.PostRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewModel_Factory implements Factory<GroupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Context is injected as a plain provider; which Context arrives depends on the binding Dagger
   * resolves for it.
   */
  private final Provider<Context> contextProvider;

  public GroupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider, Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupViewModel get() {
    // Arguments are fetched in the order of GroupViewModel's constructor, and each provider is
    // queried on every call rather than cached here.
    return newInstance(savedStateHandleProvider.get(), groupRepositoryProvider.get(), postRepositoryProvider.get(), contextProvider.get());
  }

  public static GroupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider, Provider<Context> contextProvider) {
    return new GroupViewModel_Factory(savedStateHandleProvider, groupRepositoryProvider, postRepositoryProvider, contextProvider);
  }

  /**
   * The parameter order must match the GroupViewModel constructor exactly, because all four types
   * are passed by position.
   */
  public static GroupViewModel newInstance(SavedStateHandle savedStateHandle,
      GroupRepository groupRepository, PostRepository postRepository, Context context) {
    return new GroupViewModel(savedStateHandle, groupRepository, postRepository, context);
  }
}
