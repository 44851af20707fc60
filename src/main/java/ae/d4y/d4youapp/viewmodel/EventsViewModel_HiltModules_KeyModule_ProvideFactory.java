/*
 * Provides the EventsViewModel key string as a Dagger Factory, delegating to the module's static
 * provide method through one shared stateless instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static EventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Fails fast on a null result, though the module returns a fixed literal.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(EventsViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * INSTANCE is created lazily when create() first loads this holder, and only once.
     */
    private static final class InstanceHolder {
        private static final EventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
