/*
 * Produces MessagesLimitViewModel from a promo repository and a message repository, each read
 * through a provider when get runs.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MessageRepository;
import ae.d4y.d4youapp.data.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesLimitViewModel_Factory implements Factory<MessagesLimitViewModel> {
  /**
   * Stored as a provider, so no repository is resolved when this factory is built.
   */
  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessagesLimitViewModel_Factory(Provider<PromoRepository> promoRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessagesLimitViewModel get() {
    // Passes the promo repository first, then the message repository, matching the constructor;
    // each call builds a separate view model.
    return newInstance(promoRepositoryProvider.get(), messageRepositoryProvider.get());
  }

  public static MessagesLimitViewModel_Factory create(
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessagesLimitViewModel_Factory(promoRepositoryProvider, messageRepositoryProvider);
  }

  /**
   * Lets callers build the view model from repositories they already hold.
   */
  public static MessagesLimitViewModel newInstance(PromoRepository promoRepository,
      MessageRepository messageRepository) {
    return new MessagesLimitViewModel(promoRepository, messageRepository);
  }
}
