/*
 * Exposes the SympathiesViewModel key from KeyModule.provide() through Dagger's Factory interface;
 * get() and the static provide() return the same string.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SympathiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SympathiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, because this @Provides
    // method is not marked as allowed to yield null.
    return Preconditions.checkNotNullFromProvides(SympathiesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SympathiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SympathiesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
