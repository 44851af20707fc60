package ae.d4y.d4youapp.di;

import ae.d4y.d4youapp.data.persistence.LocalDB;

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
public final class AppModule_LocalDbFactory implements Factory<LocalDB> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_LocalDbFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDB get() {
    return localDb(module, contextProvider.get());
  }

  public static AppModule_LocalDbFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_LocalDbFactory(module, contextProvider);
  }

  public static LocalDB localDb(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.localDb(context));
  }
}
