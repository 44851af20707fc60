/*
 * Builds FleaMarketCreateAdViewModel instances from providers for a flea market repository, a
 * SavedStateHandle and a preferences repository. get() resolves them in that order and passes the
 * results to newInstance, which calls the constructor; create is a static equivalent of the
 * constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.FleaMarketRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketCreateAdViewModel_Factory implements Factory<FleaMarketCreateAdViewModel> {
    private final Provider<FleaMarketRepository> fleaMarketRepositoryProvider;

    /**
     * The handle sits between the two repositories in every parameter list here, matching the
     * constructor's order.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<PreferencesRepository> preferencesRepositoryProvider;

    public FleaMarketCreateAdViewModel_Factory(
            Provider<FleaMarketRepository> fleaMarketRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        this.fleaMarketRepositoryProvider = fleaMarketRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    }

    /**
     * A new view model comes from each call, with all three providers queried again, so nothing
     * built is cached in the factory.
     */
    @Override
    public FleaMarketCreateAdViewModel get() {
        return newInstance(fleaMarketRepositoryProvider.get(), savedStateHandleProvider.get(), preferencesRepositoryProvider.get());
    }

    public static FleaMarketCreateAdViewModel_Factory create(
            Provider<FleaMarketRepository> fleaMarketRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        return new FleaMarketCreateAdViewModel_Factory(fleaMarketRepositoryProvider, savedStateHandleProvider, preferencesRepositoryProvider);
    }

    /**
     * Accepts already-resolved dependencies so a caller can construct the view model without
     * providers.
     */
    public static FleaMarketCreateAdViewModel newInstance(
            FleaMarketRepository fleaMarketRepository, SavedStateHandle savedStateHandle,
            PreferencesRepository preferencesRepository) {
        return new FleaMarketCreateAdViewModel(fleaMarketRepository, savedStateHandle, preferencesRepository);
    }
}
