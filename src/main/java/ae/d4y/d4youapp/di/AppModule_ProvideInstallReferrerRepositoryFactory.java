package ae.d4y.d4youapp.di;

import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInstallReferrerRepositoryFactory implements Factory<InstallReferrerRepository> {
  private final AppModule module;

  public AppModule_ProvideInstallReferrerRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InstallReferrerRepository get() {
    return provideInstallReferrerRepository(module);
  }

  public static AppModule_ProvideInstallReferrerRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideInstallReferrerRepositoryFactory(module);
  }

  public static InstallReferrerRepository provideInstallReferrerRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerRepository());
  }
}
