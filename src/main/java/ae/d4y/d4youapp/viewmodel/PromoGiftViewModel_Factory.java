/*
 * Creates PromoGiftViewModel objects for Dagger from a single PromoRepository provider. get()
 * resolves that provider on every call and passes the repository to newInstance, which invokes the
 * constructor. create() wraps a given provider in a new factory.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoGiftViewModel_Factory implements Factory<PromoGiftViewModel> {
  private final Provider<PromoRepository> promoRepositoryProvider;

  public PromoGiftViewModel_Factory(Provider<PromoRepository> promoRepositoryProvider) {
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  @Override
  public PromoGiftViewModel get() {
    return newInstance(promoRepositoryProvider.get());
  }

  public static PromoGiftViewModel_Factory create(
      Provider<PromoRepository> promoRepositoryProvider) {
    return new PromoGiftViewModel_Factory(promoRepositoryProvider);
  }

  public static PromoGiftViewModel newInstance(PromoRepository promoRepository) {
    return new PromoGiftViewModel(promoRepository);
  }
}
