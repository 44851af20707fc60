/*
 * Exposes the PromoGiftViewModel key string as a Dagger Factory. get() and the static provide()
 * both return KeyModule.provide(), passed through Preconditions.checkNotNullFromProvides, which
 * rejects null. create() hands out one shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromoGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromoGiftViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of this holder runs once, on the first create() call, so the singleton is
   * created lazily.
   */
  private static final class InstanceHolder {
    private static final PromoGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
