/*
 * Creates MeetingViewModel from four dependencies, a SavedStateHandle, a meeting repository, an
 * Android Context and a preferences repository, each obtained through a stored provider.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MeetingRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingViewModel_Factory implements Factory<MeetingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  /**
   * The Context this provider returns is passed unchanged to the view model constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesProvider;

  public MeetingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeetingRepository> meetingRepositoryProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MeetingViewModel get() {
    // Fetches all four dependencies in constructor order and returns a new view model on each
    // call; a provider that throws stops construction before the constructor runs.
    return newInstance(savedStateHandleProvider.get(), meetingRepositoryProvider.get(), contextProvider.get(), preferencesProvider.get());
  }

  public static MeetingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeetingRepository> meetingRepositoryProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesProvider) {
    return new MeetingViewModel_Factory(savedStateHandleProvider, meetingRepositoryProvider, contextProvider, preferencesProvider);
  }

  /**
   * Builds the view model directly, without providers; the parameters follow the same order as the
   * view model constructor.
   */
  public static MeetingViewModel newInstance(SavedStateHandle savedStateHandle,
      MeetingRepository meetingRepository, Context context, PreferencesRepository preferences) {
    return new MeetingViewModel(savedStateHandle, meetingRepository, context, preferences);
  }
}
