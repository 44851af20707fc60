/*
 * Injects an ExoPlayerVideoCache into a VideoFragment's field via Dagger's MembersInjector,
 * pulling it from the Provider given to the constructor or to create().
 */
package ae.d4y.d4youapp.ui.video;

import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider;

  public VideoFragment_MembersInjector(
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    this.exoPlayerVideoCacheProvider = exoPlayerVideoCacheProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider) {
    return new VideoFragment_MembersInjector(exoPlayerVideoCacheProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // get() runs once per injectMembers call, so whether fragments share one cache depends on the
    // provider's scope.
    injectExoPlayerVideoCache(instance, exoPlayerVideoCacheProvider.get());
  }

  public static void injectExoPlayerVideoCache(VideoFragment instance,
      ExoPlayerVideoCache exoPlayerVideoCache) {
    // Direct assignment, so the field must remain non-private.
    instance.exoPlayerVideoCache = exoPlayerVideoCache;
  }
}
