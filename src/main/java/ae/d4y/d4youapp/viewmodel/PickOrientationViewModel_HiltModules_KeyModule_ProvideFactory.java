/*
 * Hands the pick orientation view model's key string to the injection graph; provide reads it from
 * the key module and throws if it comes back null, and create always returns one shared factory.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickOrientationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickOrientationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PickOrientationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PickOrientationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickOrientationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
