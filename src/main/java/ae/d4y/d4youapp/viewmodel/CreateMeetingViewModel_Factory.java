/*
 * Creates CreateMeetingViewModel from a SavedStateHandle provider and a MeetingRepository
 * provider. get resolves both on each call and forwards them to newInstance, which calls the
 * constructor in that same order.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MeetingRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateMeetingViewModel_Factory implements Factory<CreateMeetingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  public CreateMeetingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
  }

  @Override
  public CreateMeetingViewModel get() {
    // The handle is resolved before the repository, and both are resolved again on every call, so
    // no SavedStateHandle is kept in this factory or shared between view models it builds. If the
    // first provider throws, the second is not called.
    return newInstance(savedStateHandleProvider.get(), meetingRepositoryProvider.get());
  }

  public static CreateMeetingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    return new CreateMeetingViewModel_Factory(savedStateHandleProvider, meetingRepositoryProvider);
  }

  public static CreateMeetingViewModel newInstance(SavedStateHandle savedStateHandle,
      MeetingRepository meetingRepository) {
    // The parameter order must follow the constructor, with SavedStateHandle first and
    // MeetingRepository second. A mismatch would not compile, because the two types differ.
    return new CreateMeetingViewModel(savedStateHandle, meetingRepository);
  }
}
