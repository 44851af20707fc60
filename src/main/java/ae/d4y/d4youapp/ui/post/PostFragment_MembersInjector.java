/*
 * Fills a PostFragment's video cache field from one Dagger provider. A value is fetched on every
 * injectMembers call and the field is assigned directly, so it must remain visible within this
 * package.
 */
package ae.d4y.d4youapp.ui.post;

import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFragment_MembersInjector implements MembersInjector<PostFragment> {
  private final Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider;

  public PostFragment_MembersInjector(
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    this.exoPlayerVideoCacheProvider = exoPlayerVideoCacheProvider;
  }

  public static MembersInjector<PostFragment> create(
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    return new PostFragment_MembersInjector(exoPlayerVideoCacheProvider);
  }

  /**
   * Whatever the provider returns, null included, is stored without a check.
   */
  @Override
  public void injectMembers(PostFragment instance) {
    injectExoPlayerVideoCache(instance, exoPlayerVideoCacheProvider.get());
  }

  /**
   * Static so an existing cache can be assigned without going through a provider.
   */
  public static void injectExoPlayerVideoCache(PostFragment instance,
      ExoPlayerVideoCache exoPlayerVideoCache) {
    instance.exoPlayerVideoCache = exoPlayerVideoCache;
  }
}
