/*
 * Exposes the BlackListViewModel key string as a Dagger Factory. It delegates to
 * KeyModule.provide() and fails through checkNotNullFromProvides if that ever returns null.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlackListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared instance, which the holder class creates lazily on first access
    // through JVM class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlackListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlackListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlackListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
