/*
 * Supplies the GiftsViewModel key string through Dagger's Factory interface. Both get and the
 * static provide call KeyModule.provide and throw if it returns null, while create always hands
 * back one shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiftsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class delays building the shared factory until create first reads it,
   * because JVM class initialization is lazy and runs once.
   */
  private static final class InstanceHolder {
    private static final GiftsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
