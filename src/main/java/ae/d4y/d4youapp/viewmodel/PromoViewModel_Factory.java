/*
 * Builds PromoViewModel objects for Dagger from a PromoRepository provider and a
 * PreferencesRepository provider. The constructor and create() only keep the providers. get()
 * resolves both, promo repository first, and hands them to newInstance, which calls the
 * PromoViewModel constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PromoViewModel_Factory(Provider<PromoRepository> promoRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public PromoViewModel get() {
    // A new PromoViewModel is built on every call. Whether the repositories are shared depends
    // only on what the providers return.
    return newInstance(promoRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static PromoViewModel_Factory create(Provider<PromoRepository> promoRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PromoViewModel_Factory(promoRepositoryProvider, preferencesRepositoryProvider);
  }

  public static PromoViewModel newInstance(PromoRepository promoRepository,
      PreferencesRepository preferencesRepository) {
    return new PromoViewModel(promoRepository, preferencesRepository);
  }
}
