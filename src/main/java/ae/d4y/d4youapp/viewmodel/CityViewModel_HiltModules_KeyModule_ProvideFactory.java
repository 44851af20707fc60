/*
 * Exposes the CityViewModel key string as a Dagger Factory, using one lazily created shared
 * instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide throws here, instead of putting null into the key set.
    return Preconditions.checkNotNullFromProvides(CityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The initialization-on-demand holder creates INSTANCE once, the first time create runs.
   */
  private static final class InstanceHolder {
    private static final CityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
