/*
 * Builds GiftDialogViewModel instances as a Dagger Factory. The get method asks the stored
 * provider for a GiftRepository and hands it to newInstance, which calls the view model's
 * constructor. create is a static shortcut for the constructor. newInstance can also be called
 * directly with any repository.
 */
package ae.d4y.d4youapp.ui.gifts;

import ae.d4y.d4youapp.data.repository.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftDialogViewModel_Factory implements Factory<GiftDialogViewModel> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  public GiftDialogViewModel_Factory(Provider<GiftRepository> giftRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public GiftDialogViewModel get() {
    return newInstance(giftRepositoryProvider.get());
  }

  public static GiftDialogViewModel_Factory create(
      Provider<GiftRepository> giftRepositoryProvider) {
    return new GiftDialogViewModel_Factory(giftRepositoryProvider);
  }

  public static GiftDialogViewModel newInstance(GiftRepository giftRepository) {
    return new GiftDialogViewModel(giftRepository);
  }
}
