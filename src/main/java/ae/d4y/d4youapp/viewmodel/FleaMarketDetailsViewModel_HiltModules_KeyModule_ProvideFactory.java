/*
 * Exposes KeyModule.provide() as a Dagger Factory of String and shares one stateless instance
 * through create().
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FleaMarketDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FleaMarketDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches the key set.
    return Preconditions.checkNotNullFromProvides(FleaMarketDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on the first create() call, which gives a lazily built singleton
   * without locking.
   */
  private static final class InstanceHolder {
    private static final FleaMarketDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FleaMarketDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
