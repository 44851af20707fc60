/*
 * Provides the CorrectCommentEventViewModel key string as a Factory, and create always returns the
 * same holder-held instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectCommentEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CorrectCommentEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This call rejects a null return from KeyModule.provide by throwing, so get always yields the
    // key string.
    return Preconditions.checkNotNullFromProvides(CorrectCommentEventViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this nested class is deferred until INSTANCE is first read, and it runs only once.
   */
  private static final class InstanceHolder {
    private static final CorrectCommentEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorrectCommentEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
