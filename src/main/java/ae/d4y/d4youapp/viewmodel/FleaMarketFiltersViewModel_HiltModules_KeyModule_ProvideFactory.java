/*
 * Presents the filters view model's key string as a Dagger Factory, delegating to
 * KeyModule.provide() and reusing one stateless instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FleaMarketFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FleaMarketFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method throws NullPointerException here instead of entering
    // the key set.
    return Preconditions.checkNotNullFromProvides(FleaMarketFiltersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first access from create(), so INSTANCE is a lazy,
   * lock-free singleton.
   */
  private static final class InstanceHolder {
    private static final FleaMarketFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FleaMarketFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
