/*
 * Builds DialogsViewModel instances from a message repository provider and a preferences
 * repository provider. get() resolves both, message first, and passes them to newInstance, which
 * runs the constructor; create is a static equivalent of the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MessageRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogsViewModel_Factory implements Factory<DialogsViewModel> {
    private final Provider<MessageRepository> messageRepositoryProvider;

    private final Provider<PreferencesRepository> preferencesRepositoryProvider;

    public DialogsViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
                                    Provider<PreferencesRepository> preferencesRepositoryProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    }

    /**
     * A new view model is constructed on every call, and both providers are queried again each
     * time rather than cached here.
     */
    @Override
    public DialogsViewModel get() {
        return newInstance(messageRepositoryProvider.get(), preferencesRepositoryProvider.get());
    }

    public static DialogsViewModel_Factory create(Provider<MessageRepository> messageRepositoryProvider,
                                                  Provider<PreferencesRepository> preferencesRepositoryProvider) {
        return new DialogsViewModel_Factory(messageRepositoryProvider, preferencesRepositoryProvider);
    }

    /**
     * Argument order matches the DialogsViewModel constructor: message repository, then
     * preferences repository.
     */
    public static DialogsViewModel newInstance(MessageRepository messageRepository,
                                               PreferencesRepository preferencesRepository) {
        return new DialogsViewModel(messageRepository, preferencesRepository);
    }
}
