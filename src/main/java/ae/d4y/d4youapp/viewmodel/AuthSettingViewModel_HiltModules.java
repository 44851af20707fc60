/*
 * Registers AuthSettingViewModel with Dagger multibindings. BindsModule adds the view model to a
 * map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthSettingViewModel_HiltModules {
  private AuthSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.AuthSettingViewModel")
    public abstract ViewModel binds(AuthSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character so the set entry names
      // the map key.
      return "ae.d4y.d4youapp.viewmodel.AuthSettingViewModel";
    }
  }
}
