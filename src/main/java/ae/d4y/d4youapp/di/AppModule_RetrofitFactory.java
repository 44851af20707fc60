package ae.d4y.d4youapp.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_RetrofitFactory(AppModule module, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return retrofit(module, moshiProvider.get(), clientProvider.get());
  }

  public static AppModule_RetrofitFactory create(AppModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> clientProvider) {
    return new AppModule_RetrofitFactory(module, moshiProvider, clientProvider);
  }

  public static Retrofit retrofit(AppModule instance, Moshi moshi, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(moshi, client));
  }
}
