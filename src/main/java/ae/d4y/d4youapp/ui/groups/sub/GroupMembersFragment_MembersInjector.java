/*
 * Fills a GroupMembersFragment's preferences repository field from one Dagger provider. The
 * provider is asked again on every injectMembers call, and the field is written directly, so it
 * must stay visible within this package.
 */
package ae.d4y.d4youapp.ui.groups.sub;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMembersFragment_MembersInjector implements MembersInjector<GroupMembersFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public GroupMembersFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<GroupMembersFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new GroupMembersFragment_MembersInjector(preferencesRepositoryProvider);
  }

  /**
   * A null value from the provider is stored as it is, because nothing here checks it.
   */
  @Override
  public void injectMembers(GroupMembersFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  /**
   * Usable on its own to assign an existing repository without going through a provider.
   */
  public static void injectPreferencesRepository(GroupMembersFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
