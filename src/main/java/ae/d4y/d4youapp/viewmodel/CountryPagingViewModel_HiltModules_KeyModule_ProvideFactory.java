/*
 * Wraps the CountryPagingViewModel key string in a Dagger Factory, and all callers receive one
 * shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryPagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountryPagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide ever returned null, this call would throw rather than put null into the
    // key set.
    return Preconditions.checkNotNullFromProvides(CountryPagingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized once, on the first create, and that is when INSTANCE is built.
   */
  private static final class InstanceHolder {
    private static final CountryPagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryPagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
