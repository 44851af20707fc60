/*
 * Constructs ChatViewModel as a Dagger Factory from a message repository, a preferences
 * repository, a SavedStateHandle and a Context. Each get() resolves all four providers in
 * constructor order and hands them to newInstance, which calls the constructor. create() wires a
 * new factory, and newInstance can be used directly with dependencies already in hand.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MessageRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Held as a Provider like the repositories, so every get() asks for the SavedStateHandle at that
   * moment instead of reusing one captured when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  public ChatViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are queried as message repository, preferences repository, saved state, then
    // Context. An exception from any of them stops construction before the constructor runs.
    return newInstance(messageRepositoryProvider.get(), preferencesRepositoryProvider.get(), savedStateHandleProvider.get(), contextProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    return new ChatViewModel_Factory(messageRepositoryProvider, preferencesRepositoryProvider, savedStateHandleProvider, contextProvider);
  }

  /**
   * Passes the four arguments to the constructor in the same order, without checking them for
   * null.
   */
  public static ChatViewModel newInstance(MessageRepository messageRepository,
      PreferencesRepository preferencesRepository, SavedStateHandle savedStateHandle,
      Context context) {
    return new ChatViewModel(messageRepository, preferencesRepository, savedStateHandle, context);
  }
}
