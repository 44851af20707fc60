package ae.d4y.d4youapp.di;

import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ExoPlayerVideoCacheFactory implements Factory<ExoPlayerVideoCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ExoPlayerVideoCacheFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerVideoCache get() {
    return exoPlayerVideoCache(module, contextProvider.get());
  }

  public static AppModule_ExoPlayerVideoCacheFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ExoPlayerVideoCacheFactory(module, contextProvider);
  }

  public static ExoPlayerVideoCache exoPlayerVideoCache(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.exoPlayerVideoCache(context));
  }
}
