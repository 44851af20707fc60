/*
 * Wires SendPurchaseGiftViewModel into view model lookup through two Dagger modules. KeyModule
 * adds the fully qualified class name to a string set, and BindsModule binds the view model into a
 * ViewModel map keyed by that identical string. Changing one literal without the other breaks the
 * pairing.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendPurchaseGiftViewModel_HiltModules {
  private SendPurchaseGiftViewModel_HiltModules() {
  }

  /**
   * This module declares the key for SendPurchaseGiftViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel";
    }
  }

  /**
   * This module declares the bindings of SendPurchaseGiftViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel")
    public abstract ViewModel binds(SendPurchaseGiftViewModel vm);
  }
}
