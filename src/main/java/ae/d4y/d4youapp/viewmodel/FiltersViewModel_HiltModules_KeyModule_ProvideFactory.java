/*
 * Serves the FiltersViewModel key string as a Dagger Factory, forwarding to the module's static
 * provide method through a single stateless instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static FiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null from the module would fail here at once; it returns a literal.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(FiltersViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The holder builds INSTANCE lazily on the first create() call, only once.
     */
    private static final class InstanceHolder {
        private static final FiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FiltersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
