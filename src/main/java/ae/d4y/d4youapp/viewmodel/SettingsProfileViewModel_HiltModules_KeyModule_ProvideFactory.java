/*
 * Delivers the SettingsProfileViewModel key string by calling KeyModule.provide(). The result is
 * passed through checkNotNullFromProvides, which throws if the value is null.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so create() always hands
   * back the same factory.
   */
  private static final class InstanceHolder {
    private static final SettingsProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
