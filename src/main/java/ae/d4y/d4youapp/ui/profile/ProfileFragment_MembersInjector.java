/*
 * Fills a ProfileFragment's preferences repository and video cache fields from two Dagger
 * providers held by this injector. injectMembers asks each provider for a value on every call and
 * passes it to a static setter that writes the fragment field directly, so both fields must stay
 * visible within this package.
 */
package ae.d4y.d4youapp.ui.profile;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider;

  public ProfileFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.exoPlayerVideoCacheProvider = exoPlayerVideoCacheProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    return new ProfileFragment_MembersInjector(preferencesRepositoryProvider, exoPlayerVideoCacheProvider);
  }

  /**
   * The repository is assigned before the video cache, and neither value is checked for null, so
   * whatever a provider returns is stored.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectExoPlayerVideoCache(instance, exoPlayerVideoCacheProvider.get());
  }

  /**
   * Static so a caller holding a ready repository can assign it without any provider.
   */
  public static void injectPreferencesRepository(ProfileFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Static so an existing video cache can be assigned directly, skipping its provider.
   */
  public static void injectExoPlayerVideoCache(ProfileFragment instance,
      ExoPlayerVideoCache exoPlayerVideoCache) {
    instance.exoPlayerVideoCache = exoPlayerVideoCache;
  }
}
