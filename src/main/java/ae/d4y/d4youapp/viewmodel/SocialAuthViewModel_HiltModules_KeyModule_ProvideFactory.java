/*
 * Supplies the SocialAuthViewModel key string from KeyModule.provide() as a Dagger factory,
 * failing with an exception if that method returns null.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SocialAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SocialAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on the first create() call, giving one shared stateless
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SocialAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
