/*
 * Builds FriendListViewModel from four dependencies: a friend search use case, a friend
 * repository, a SavedStateHandle and a preferences repository. The constructor stores one provider
 * for each, get() pulls all four and forwards them to newInstance, and newInstance calls the view
 * model constructor with the same argument order. create() is the static way to assemble the
 * factory, and newInstance serves callers that already hold the four values.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.FriendRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.usecase.FriendSearchUseCase;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendListViewModel_Factory implements Factory<FriendListViewModel> {
  /**
   * All four fields are providers, so nothing is fetched until get() runs, and each get() fetches
   * again.
   */
  private final Provider<FriendSearchUseCase> friendSearchUseCaseProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FriendListViewModel_Factory(Provider<FriendSearchUseCase> friendSearchUseCaseProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.friendSearchUseCaseProvider = friendSearchUseCaseProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public FriendListViewModel get() {
    // The arguments are evaluated left to right: the search use case, then the friend repository,
    // then the handle, then preferences. Every call yields a new view model.
    return newInstance(friendSearchUseCaseProvider.get(), friendRepositoryProvider.get(), savedStateHandleProvider.get(), preferencesRepositoryProvider.get());
  }

  public static FriendListViewModel_Factory create(
      Provider<FriendSearchUseCase> friendSearchUseCaseProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FriendListViewModel_Factory(friendSearchUseCaseProvider, friendRepositoryProvider, savedStateHandleProvider, preferencesRepositoryProvider);
  }

  /**
   * The parameter order must match the FriendListViewModel constructor exactly; swapping the two
   * repositories would fail to compile only if their types differ, which they do here.
   */
  public static FriendListViewModel newInstance(FriendSearchUseCase friendSearchUseCase,
      FriendRepository friendRepository, SavedStateHandle savedStateHandle,
      PreferencesRepository preferencesRepository) {
    return new FriendListViewModel(friendSearchUseCase, friendRepository, savedStateHandle, preferencesRepository);
  }
}
