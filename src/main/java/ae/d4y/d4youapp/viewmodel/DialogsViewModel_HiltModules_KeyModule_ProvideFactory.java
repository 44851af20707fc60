/*
 * Serves the DialogsViewModel key string as a Dagger Factory, forwarding to the module's static
 * provide method via a single stateless instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static DialogsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The null check fails fast if the module ever returned null; it returns a literal.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(DialogsViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The holder idiom creates INSTANCE lazily on the first create() call, exactly once.
     */
    private static final class InstanceHolder {
        private static final DialogsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
