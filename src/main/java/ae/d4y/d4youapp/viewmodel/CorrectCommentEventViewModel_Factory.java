/*
 * Creates CorrectCommentEventViewModel instances. The stored MeetingRepository provider is
 * resolved inside get, and the result is passed to the static newInstance, which code can also
 * call directly with a repository it already holds.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MeetingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorrectCommentEventViewModel_Factory implements Factory<CorrectCommentEventViewModel> {
  private final Provider<MeetingRepository> meetingRepositoryProvider;

  public CorrectCommentEventViewModel_Factory(
      Provider<MeetingRepository> meetingRepositoryProvider) {
    this.meetingRepositoryProvider = meetingRepositoryProvider;
  }

  @Override
  public CorrectCommentEventViewModel get() {
    // The repository is fetched per call rather than in the constructor, so each view model gets
    // whatever the provider returns at that moment.
    return newInstance(meetingRepositoryProvider.get());
  }

  public static CorrectCommentEventViewModel_Factory create(
      Provider<MeetingRepository> meetingRepositoryProvider) {
    // Each create call returns a new factory that wraps the given provider, and nothing is checked
    // for null.
    return new CorrectCommentEventViewModel_Factory(meetingRepositoryProvider);
  }

  public static CorrectCommentEventViewModel newInstance(MeetingRepository meetingRepository) {
    return new CorrectCommentEventViewModel(meetingRepository);
  }
}
