/*
 * Turns KeyModule.provide() for the flea market view model into a Dagger Factory of String with a
 * single shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FleaMarketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FleaMarketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method throws NullPointerException rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(FleaMarketViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first create() call, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final FleaMarketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FleaMarketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
