/*
 * Builds FleaMarketChooseCatViewModel instances from a flea market repository provider and a
 * SavedStateHandle provider. get() resolves the repository first, then the handle, and passes both
 * to newInstance, which calls the constructor; create is a static equivalent of the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.FleaMarketRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleaMarketChooseCatViewModel_Factory implements Factory<FleaMarketChooseCatViewModel> {
    private final Provider<FleaMarketRepository> fleaMarketRepositoryProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public FleaMarketChooseCatViewModel_Factory(
            Provider<FleaMarketRepository> fleaMarketRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.fleaMarketRepositoryProvider = fleaMarketRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    /**
     * Each call constructs a new view model and queries both providers again; the factory itself
     * keeps no built instance.
     */
    @Override
    public FleaMarketChooseCatViewModel get() {
        return newInstance(fleaMarketRepositoryProvider.get(), savedStateHandleProvider.get());
    }

    public static FleaMarketChooseCatViewModel_Factory create(
            Provider<FleaMarketRepository> fleaMarketRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new FleaMarketChooseCatViewModel_Factory(fleaMarketRepositoryProvider, savedStateHandleProvider);
    }

    /**
     * Callers that already hold both dependencies can use this to skip the providers.
     */
    public static FleaMarketChooseCatViewModel newInstance(
            FleaMarketRepository fleaMarketRepository, SavedStateHandle savedStateHandle) {
        return new FleaMarketChooseCatViewModel(fleaMarketRepository, savedStateHandle);
    }
}
