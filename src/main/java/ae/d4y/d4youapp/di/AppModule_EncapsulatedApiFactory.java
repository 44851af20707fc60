package ae.d4y.d4youapp.di;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.api.encapsulated.RestService;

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
public final class AppModule_EncapsulatedApiFactory implements Factory<Api> {
  private final AppModule module;

  private final Provider<RestService> apiProvider;

  public AppModule_EncapsulatedApiFactory(AppModule module, Provider<RestService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public Api get() {
    return encapsulatedApi(module, apiProvider.get());
  }

  public static AppModule_EncapsulatedApiFactory create(AppModule module,
      Provider<RestService> apiProvider) {
    return new AppModule_EncapsulatedApiFactory(module, apiProvider);
  }

  public static Api encapsulatedApi(AppModule instance, RestService api) {
    return Preconditions.checkNotNullFromProvides(instance.encapsulatedApi(api));
  }
}
