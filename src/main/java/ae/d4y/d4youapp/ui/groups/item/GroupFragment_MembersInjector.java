/*
 * Fills a GroupFragment's preferences repository and video cache fields from two Dagger providers
 * held by this injector. injectMembers asks each provider for a value on every call and passes it
 * to a static setter that writes the fragment field directly, so both fields must stay visible
 * within this package.
 */
package ae.d4y.d4youapp.ui.groups.item;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider;

  public GroupFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.exoPlayerVideoCacheProvider = exoPlayerVideoCacheProvider;
  }

  public static MembersInjector<GroupFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    return new GroupFragment_MembersInjector(preferencesRepositoryProvider, exoPlayerVideoCacheProvider);
  }

  /**
   * The repository is assigned before the video cache, and neither value is checked for null, so
   * whatever a provider returns is stored.
   */
  @Override
  public void injectMembers(GroupFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectExoPlayerVideoCache(instance, exoPlayerVideoCacheProvider.get());
  }

  /**
   * Static so a caller holding a ready repository can assign it without any provider.
   */
  public static void injectPreferencesRepository(GroupFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectExoPlayerVideoCache(GroupFragment instance,
      ExoPlayerVideoCache exoPlayerVideoCache) {
    instance.exoPlayerVideoCache = exoPlayerVideoCache;
  }
}
