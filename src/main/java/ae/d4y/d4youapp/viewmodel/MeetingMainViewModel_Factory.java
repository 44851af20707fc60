/*
 * Builds MeetingMainViewModel instances from a meeting repository and a preferences repository,
 * each fetched through its own provider at the moment get is called.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MeetingRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingMainViewModel_Factory implements Factory<MeetingMainViewModel> {
  /**
   * Holds a provider rather than the repository itself, so the lookup is deferred until each get
   * call.
   */
  private final Provider<MeetingRepository> meetingRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MeetingMainViewModel_Factory(
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.meetingRepositoryProvider = meetingRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MeetingMainViewModel get() {
    // Each call resolves both providers and constructs a new view model; whether the two
    // repositories are shared between view models depends on how the providers are scoped.
    return newInstance(meetingRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static MeetingMainViewModel_Factory create(
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MeetingMainViewModel_Factory(meetingRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Builds the view model directly, without providers, for callers that already hold both
   * repositories.
   */
  public static MeetingMainViewModel newInstance(MeetingRepository meetingRepository,
      PreferencesRepository preferencesRepository) {
    return new MeetingMainViewModel(meetingRepository, preferencesRepository);
  }
}
