/*
 * Wraps KeyModule.provide() as a Dagger Factory<String> that returns the SwipesViewModel key, with
 * a null result rejected by checkNotNullFromProvides.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwipesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the lone instance held in InstanceHolder, created lazily on first use; the factory
   * keeps no state, so one object serves every caller.
   */
  public static SwipesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SwipesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SwipesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwipesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
