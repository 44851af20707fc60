/*
 * Exposes the RequestGroupViewModel key string as a Factory. It delegates to KeyModule.provide()
 * and wraps the result in checkNotNullFromProvides, which throws if the module ever returned null.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestGroupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized once when create() first touches it, so all callers of create() share one factory
   * object.
   */
  private static final class InstanceHolder {
    private static final RequestGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
