/*
 * Registers GiftDialogViewModel with Hilt under its fully qualified class name. KeyModule adds
 * that name to a set of strings. BindsModule maps the identical string key to the view model,
 * typed as ViewModel. Private constructors keep the holder class and both modules from being
 * instantiated elsewhere.
 */
package ae.d4y.d4youapp.ui.gifts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GiftDialogViewModel_HiltModules {
  private GiftDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.ui.gifts.GiftDialogViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.ui.gifts.GiftDialogViewModel")
    public abstract ViewModel binds(GiftDialogViewModel vm);
  }
}
