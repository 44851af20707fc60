/*
 * Exposes the AuthSettingViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide() and rejecting a null result through checkNotNullFromProvides.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The holder class defers creating it until first use, and JVM
    // class initialisation runs that creation once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
