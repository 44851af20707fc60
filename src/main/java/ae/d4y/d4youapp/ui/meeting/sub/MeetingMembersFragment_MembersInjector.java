/*
 * Fills a MeetingMembersFragment's preferences repository field from one Dagger provider. The
 * provider is asked again on every injectMembers call, and the field is written directly, so it
 * must stay visible within this package.
 */
package ae.d4y.d4youapp.ui.meeting.sub;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingMembersFragment_MembersInjector implements MembersInjector<MeetingMembersFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MeetingMembersFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<MeetingMembersFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MeetingMembersFragment_MembersInjector(preferencesRepositoryProvider);
  }

  /**
   * A null value from the provider is stored as it is, because nothing here checks it.
   */
  @Override
  public void injectMembers(MeetingMembersFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Usable on its own to assign an existing repository without going through a provider.
   */
  public static void injectPreferencesRepository(MeetingMembersFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
