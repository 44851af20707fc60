/*
 * Builds CreatePostGroupViewModel from four providers: GroupRepository, Context, SavedStateHandle
 * and PreferencesRepository. get resolves them all and passes them to newInstance, which calls the
 * constructor with the arguments in that fixed order. create and the public constructor both only
 * store the four providers, and no dependency is resolved until get runs.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GroupRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostGroupViewModel_Factory implements Factory<CreatePostGroupViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public CreatePostGroupViewModel_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public CreatePostGroupViewModel get() {
    // Arguments are evaluated from left to right, so the providers run in the order group
    // repository, context, saved state handle, then preferences repository. An exception from any
    // of them stops the later ones from being called, and no view model is returned. A new view
    // model and a new set of dependencies come from every call.
    return newInstance(groupRepositoryProvider.get(), contextProvider.get(), savedStateHandleProvider.get(), preferencesRepositoryProvider.get());
  }

  public static CreatePostGroupViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Each create call returns a new factory wrapping these four providers, and none of them is
    // checked for null at this point.
    return new CreatePostGroupViewModel_Factory(groupRepositoryProvider, contextProvider, savedStateHandleProvider, preferencesRepositoryProvider);
  }

  public static CreatePostGroupViewModel newInstance(GroupRepository groupRepository,
      Context context, SavedStateHandle savedStateHandle,
      PreferencesRepository preferencesRepository) {
    // The four parameters are distinct types, so a change in the constructor's parameter order has
    // to be mirrored here and in get, or compilation fails.
    return new CreatePostGroupViewModel(groupRepository, context, savedStateHandle, preferencesRepository);
  }
}
