/*
 * Exposes the BoostsLimitViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide() and rejecting null via checkNotNullFromProvides.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoostsLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BoostsLimitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, which the holder class creates lazily on first use through
    // JVM class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BoostsLimitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BoostsLimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoostsLimitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
