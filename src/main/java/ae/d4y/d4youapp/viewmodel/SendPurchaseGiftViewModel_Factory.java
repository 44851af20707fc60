/*
 * Builds SendPurchaseGiftViewModel from its single dependency. Each get() reads the gift
 * repository provider and passes the value to newInstance(), which constructs a new view model on
 * every call.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPurchaseGiftViewModel_Factory implements Factory<SendPurchaseGiftViewModel> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * Stores the provider only; the repository is not requested until get().
   */
  public SendPurchaseGiftViewModel_Factory(Provider<GiftRepository> giftRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public SendPurchaseGiftViewModel get() {
    return newInstance(giftRepositoryProvider.get());
  }

  public static SendPurchaseGiftViewModel_Factory create(
      Provider<GiftRepository> giftRepositoryProvider) {
    return new SendPurchaseGiftViewModel_Factory(giftRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a GiftRepository.
   */
  public static SendPurchaseGiftViewModel newInstance(GiftRepository giftRepository) {
    return new SendPurchaseGiftViewModel(giftRepository);
  }
}
