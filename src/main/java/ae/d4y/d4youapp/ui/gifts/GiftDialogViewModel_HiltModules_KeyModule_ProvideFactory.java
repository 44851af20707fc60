/*
 * Supplies the GiftDialogViewModel key string as a Dagger Factory. create returns one shared
 * instance from a holder class that the JVM initialises on first use. Both get and provide call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, so a null result fails
 * at once instead of being passed on.
 */
package ae.d4y.d4youapp.ui.gifts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiftDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GiftDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
