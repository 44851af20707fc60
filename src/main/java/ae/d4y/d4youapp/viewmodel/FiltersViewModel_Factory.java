/*
 * Builds FiltersViewModel instances from providers for a filter repository, a preferences
 * repository and a SavedStateHandle. get() resolves the three providers in that order and passes
 * the results to newInstance, which calls the constructor; create is a static equivalent of the
 * constructor. Only providers are stored, so each dependency is resolved when get() runs.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.FilterRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersViewModel_Factory implements Factory<FiltersViewModel> {
    private final Provider<FilterRepository> filterRepositoryProvider;

    private final Provider<PreferencesRepository> preferencesRepositoryProvider;

    /**
     * Held as a provider like the repositories, so the handle is obtained at the moment the view
     * model is built rather than when the factory is created.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public FiltersViewModel_Factory(Provider<FilterRepository> filterRepositoryProvider,
                                    Provider<PreferencesRepository> preferencesRepositoryProvider,
                                    Provider<SavedStateHandle> savedStateHandleProvider) {
        this.filterRepositoryProvider = filterRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public FiltersViewModel get() {
        return newInstance(filterRepositoryProvider.get(), preferencesRepositoryProvider.get(), savedStateHandleProvider.get());
    }

    public static FiltersViewModel_Factory create(
            Provider<FilterRepository> filterRepositoryProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new FiltersViewModel_Factory(filterRepositoryProvider, preferencesRepositoryProvider, savedStateHandleProvider);
    }

    /**
     * Parameter order follows the FiltersViewModel constructor: filter repository, preferences
     * repository, saved state handle.
     */
    public static FiltersViewModel newInstance(FilterRepository filterRepository,
                                               PreferencesRepository preferencesRepository,
                                               SavedStateHandle savedStateHandle) {
        return new FiltersViewModel(filterRepository, preferencesRepository, savedStateHandle);
    }
}
