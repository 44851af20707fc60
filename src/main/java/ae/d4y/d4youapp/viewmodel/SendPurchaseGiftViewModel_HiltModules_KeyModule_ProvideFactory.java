/*
 * Returns the SendPurchaseGiftViewModel key string from KeyModule.provide(). It is routed through
 * checkNotNullFromProvides, so a null value causes an exception rather than an empty key.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendPurchaseGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendPurchaseGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SendPurchaseGiftViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created once on the first create() call, after which create() always returns this same object.
   */
  private static final class InstanceHolder {
    private static final SendPurchaseGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendPurchaseGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
