/*
 * Fills the authRepository and deepLinkManager fields of an existing SplashActivity from two
 * stored providers. injectMembers fetches the repository first and then the link manager, and
 * passes each to a static setter that can also be called separately. Nothing is fetched before
 * injectMembers runs, and the direct assignments mean those fields cannot be private.
 */
package ae.d4y.d4youapp.ui;

import ae.d4y.d4youapp.data.repository.AuthRepository;
import ae.d4y.d4youapp.deeplink.DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public SplashActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new SplashActivity_MembersInjector(authRepositoryProvider, deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call queries both providers again, so injecting the same activity twice overwrites both
    // fields with the providers' current results.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectAuthRepository(SplashActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectDeepLinkManager(SplashActivity instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
