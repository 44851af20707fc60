/*
 * Assembles MeetingMembersViewModel from a SavedStateHandle and a meeting repository, pulling both
 * from providers on each get call.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MeetingRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingMembersViewModel_Factory implements Factory<MeetingMembersViewModel> {
  /**
   * Resolved per get, so each view model receives whatever saved state the provider supplies at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  public MeetingMembersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
  }

  @Override
  public MeetingMembersViewModel get() {
    // Argument order must match the constructor: saved state first, then the repository.
    return newInstance(savedStateHandleProvider.get(), meetingRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; unlike the key factories, it returns a fresh factory on
   * every call.
   */
  public static MeetingMembersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    return new MeetingMembersViewModel_Factory(savedStateHandleProvider, meetingRepositoryProvider);
  }

  public static MeetingMembersViewModel newInstance(SavedStateHandle savedStateHandle,
      MeetingRepository meetingRepository) {
    return new MeetingMembersViewModel(savedStateHandle, meetingRepository);
  }
}
