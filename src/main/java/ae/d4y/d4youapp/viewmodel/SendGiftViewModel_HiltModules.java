/*
 * Registers SendGiftViewModel with two Dagger modules. KeyModule places the fully qualified class
 * name into a set of strings, and BindsModule binds the view model into a ViewModel map under the
 * same string. Both literals must be kept in step.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendGiftViewModel_HiltModules {
  private SendGiftViewModel_HiltModules() {
  }

  /**
   * This module declares the key for SendGiftViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.SendGiftViewModel";
    }
  }

  /**
   * This module declares the bindings of SendGiftViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.SendGiftViewModel")
    public abstract ViewModel binds(SendGiftViewModel vm);
  }
}
