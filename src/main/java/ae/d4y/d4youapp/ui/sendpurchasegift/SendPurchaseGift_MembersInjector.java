/*
 * Sets the promoRepository field of a SendPurchaseGift through Dagger's MembersInjector, drawing
 * the value from the Provider supplied at construction.
 */
package ae.d4y.d4youapp.ui.sendpurchasegift;

import ae.d4y.d4youapp.data.repository.PromoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendPurchaseGift_MembersInjector implements MembersInjector<SendPurchaseGift> {
  private final Provider<PromoRepository> promoRepositoryProvider;

  public SendPurchaseGift_MembersInjector(Provider<PromoRepository> promoRepositoryProvider) {
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  public static MembersInjector<SendPurchaseGift> create(
      Provider<PromoRepository> promoRepositoryProvider) {
    return new SendPurchaseGift_MembersInjector(promoRepositoryProvider);
  }

  @Override
  public void injectMembers(SendPurchaseGift instance) {
    // Calls get() on every injection, so the provider's scope decides whether each instance gets
    // the same repository.
    injectPromoRepository(instance, promoRepositoryProvider.get());
  }

  public static void injectPromoRepository(SendPurchaseGift instance,
      PromoRepository promoRepository) {
    // Plain assignment, which requires the target field to be reachable from this package, so it
    // cannot be private.
    instance.promoRepository = promoRepository;
  }
}
