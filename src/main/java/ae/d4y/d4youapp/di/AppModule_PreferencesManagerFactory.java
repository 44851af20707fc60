package ae.d4y.d4youapp.di;

import ae.d4y.d4youapp.data.preferences.PreferencesManager;

import android.content.Context;

import com.squareup.moshi.Moshi;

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
public final class AppModule_PreferencesManagerFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public AppModule_PreferencesManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PreferencesManager get() {
    return preferencesManager(module, contextProvider.get(), moshiProvider.get());
  }

  public static AppModule_PreferencesManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new AppModule_PreferencesManagerFactory(module, contextProvider, moshiProvider);
  }

  public static PreferencesManager preferencesManager(AppModule instance, Context context,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.preferencesManager(context, moshi));
  }
}
