/*
 * Serves the CreatePostGroupViewModel key string through a Factory, and every caller of create
 * receives the same shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePostGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreatePostGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returns null, this throws instead of adding null to the key set.
    return Preconditions.checkNotNullFromProvides(CreatePostGroupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is not built until create first touches this holder, and it is built only once.
   */
  private static final class InstanceHolder {
    private static final CreatePostGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePostGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
