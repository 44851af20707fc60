/*
 * Wraps KeyModule.provide() for the my-list view model in a Dagger Factory of String, handing out
 * one shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FleaMarketMyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FleaMarketMyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so the key set never holds
    // null.
    return Preconditions.checkNotNullFromProvides(FleaMarketMyListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, and the JVM guarantees that
   * happens once.
   */
  private static final class InstanceHolder {
    private static final FleaMarketMyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FleaMarketMyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
