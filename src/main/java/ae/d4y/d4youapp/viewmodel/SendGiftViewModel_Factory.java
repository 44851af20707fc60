/*
 * Builds SendGiftViewModel from a PreferencesRepository and an Api. Each get() reads both
 * providers, preferences first, and hands the values to newInstance(), which calls the view model
 * constructor. Every get() therefore yields a new instance.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendGiftViewModel_Factory implements Factory<SendGiftViewModel> {
  private final Provider<PreferencesRepository> preferencesProvider;

  private final Provider<Api> apiProvider;

  /**
   * Only stores the two providers; neither is called until get().
   */
  public SendGiftViewModel_Factory(Provider<PreferencesRepository> preferencesProvider,
      Provider<Api> apiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SendGiftViewModel get() {
    return newInstance(preferencesProvider.get(), apiProvider.get());
  }

  public static SendGiftViewModel_Factory create(Provider<PreferencesRepository> preferencesProvider,
      Provider<Api> apiProvider) {
    return new SendGiftViewModel_Factory(preferencesProvider, apiProvider);
  }

  /**
   * Parameter order must match SendGiftViewModel's constructor: preferences, then api.
   */
  public static SendGiftViewModel newInstance(PreferencesRepository preferences, Api api) {
    return new SendGiftViewModel(preferences, api);
  }
}
