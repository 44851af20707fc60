/*
 * Builds CreditsViewModel instances for dependency injection from three repository providers.
 * get() resolves the promo, profile and preferences providers in that order and hands the results
 * to newInstance, which calls the view model constructor; create is a static equivalent of the
 * constructor. The factory keeps only providers, so no repository is fetched until get() runs.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.ProfileRepository;
import ae.d4y.d4youapp.data.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsViewModel_Factory implements Factory<CreditsViewModel> {
    private final Provider<PromoRepository> promoRepositoryProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<PreferencesRepository> preferencesRepositoryProvider;

    public CreditsViewModel_Factory(Provider<PromoRepository> promoRepositoryProvider,
                                    Provider<ProfileRepository> profileRepositoryProvider,
                                    Provider<PreferencesRepository> preferencesRepositoryProvider) {
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    }

    /**
     * Each call asks all three providers again and constructs a fresh CreditsViewModel; whether
     * the repositories themselves are shared depends on how those providers are bound.
     */
    @Override
    public CreditsViewModel get() {
        return newInstance(promoRepositoryProvider.get(), profileRepositoryProvider.get(), preferencesRepositoryProvider.get());
    }

    public static CreditsViewModel_Factory create(
            Provider<PromoRepository> promoRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        return new CreditsViewModel_Factory(promoRepositoryProvider, profileRepositoryProvider, preferencesRepositoryProvider);
    }

    /**
     * Lets callers that already hold the three repositories build the view model without going
     * through providers.
     */
    public static CreditsViewModel newInstance(PromoRepository promoRepository,
                                               ProfileRepository profileRepository,
                                               PreferencesRepository preferencesRepository) {
        return new CreditsViewModel(promoRepository, profileRepository, preferencesRepository);
    }
}
