/*
 * Builds EventsViewModel instances from a single profile repository provider; get() resolves that
 * provider and passes the repository to newInstance, which runs the constructor, while create
 * simply wraps the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
    private final Provider<ProfileRepository> profileRepositoryProvider;

    public EventsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Every call yields a new EventsViewModel, and the provider is asked again each time.
     */
    @Override
    public EventsViewModel get() {
        return newInstance(profileRepositoryProvider.get());
    }

    public static EventsViewModel_Factory create(
            Provider<ProfileRepository> profileRepositoryProvider) {
        return new EventsViewModel_Factory(profileRepositoryProvider);
    }

    public static EventsViewModel newInstance(ProfileRepository profileRepository) {
        return new EventsViewModel(profileRepository);
    }
}
