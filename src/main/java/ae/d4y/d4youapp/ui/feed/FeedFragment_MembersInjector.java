/*
 * Sets a FeedFragment's preferencesRepository and exoPlayerVideoCache fields from two Dagger
 * providers. The providers are stored by create or the constructor, and injectMembers later pulls
 * one value from each and passes it to a static setter. The repository is set first and the cache
 * second. The static setters write the fields directly, so they also accept values obtained
 * elsewhere.
 */
package ae.d4y.d4youapp.ui.feed;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider;

  public FeedFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.exoPlayerVideoCacheProvider = exoPlayerVideoCacheProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    return new FeedFragment_MembersInjector(preferencesRepositoryProvider, exoPlayerVideoCacheProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each call asks its provider again, so the provider's binding decides whether the fragment
    // gets a shared or a new instance.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectExoPlayerVideoCache(instance, exoPlayerVideoCacheProvider.get());
  }

  public static void injectPreferencesRepository(FeedFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectExoPlayerVideoCache(FeedFragment instance,
      ExoPlayerVideoCache exoPlayerVideoCache) {
    instance.exoPlayerVideoCache = exoPlayerVideoCache;
  }
}
