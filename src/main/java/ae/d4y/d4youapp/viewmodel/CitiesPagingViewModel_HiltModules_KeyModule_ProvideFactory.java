/*
 * Supplies the CitiesPagingViewModel key string through the Dagger Factory interface, and every
 * caller shares one factory object.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CitiesPagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CitiesPagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key can never
    // reach the set.
    return Preconditions.checkNotNullFromProvides(CitiesPagingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder is not loaded until create first reads INSTANCE, and class initialization runs
   * only once, so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final CitiesPagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CitiesPagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
