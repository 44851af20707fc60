/*
 * Declares two Dagger modules for SettingsViewModel. KeyModule adds the class's fully qualified
 * name to a string set, and BindsModule binds the view model into a ViewModel map under that same
 * string. The two literals must stay identical for the key to reach its entry.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  /**
   * This module declares the key for SettingsViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.SettingsViewModel";
    }
  }

  /**
   * This module declares the bindings of SettingsViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
