/*
 * Provides the SendGiftViewModel key string through KeyModule.provide(). A null result is rejected
 * by checkNotNullFromProvides, which throws instead of returning it.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SendGiftViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on first access from create(), giving one shared factory instance.
   */
  private static final class InstanceHolder {
    private static final SendGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
