/*
 * Constructs BoostsLimitViewModel as a Dagger Factory from promo, auth and boost repository
 * providers. Each get() resolves all three in constructor order and passes them to newInstance,
 * which calls the constructor. create() builds a factory from the providers.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AuthRepository;
import ae.d4y.d4youapp.data.repository.BoostRepository;
import ae.d4y.d4youapp.data.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostsLimitViewModel_Factory implements Factory<BoostsLimitViewModel> {
  /**
   * Each dependency is held as a Provider, so its value is fetched at every get() rather than
   * fixed when the factory is built.
   */
  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BoostRepository> boostRepositoryProvider;

  public BoostsLimitViewModel_Factory(Provider<PromoRepository> promoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BoostRepository> boostRepositoryProvider) {
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BoostsLimitViewModel get() {
    // The order here is promo, auth, boost, the same as the constructor's parameters. Reordering
    // the providers would pass repositories into the wrong slots only if their types matched,
    // which they do not, so the compiler guards this order.
    return newInstance(promoRepositoryProvider.get(), authRepositoryProvider.get(), boostRepositoryProvider.get());
  }

  public static BoostsLimitViewModel_Factory create(
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BoostRepository> boostRepositoryProvider) {
    return new BoostsLimitViewModel_Factory(promoRepositoryProvider, authRepositoryProvider, boostRepositoryProvider);
  }

  /**
   * Forwards the three repositories to the constructor unchanged, with no null checks.
   */
  public static BoostsLimitViewModel newInstance(PromoRepository promoRepository,
      AuthRepository authRepository, BoostRepository boostRepository) {
    return new BoostsLimitViewModel(promoRepository, authRepository, boostRepository);
  }
}
