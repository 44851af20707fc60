/*
 * Registers SettingsProfileViewModel through two Dagger modules. KeyModule contributes the fully
 * qualified class name to a set of strings, and BindsModule binds the view model into a ViewModel
 * map under the same string. The set entry and the map key must therefore match exactly.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsProfileViewModel_HiltModules {
  private SettingsProfileViewModel_HiltModules() {
  }

  /**
   * This module declares the key for SettingsProfileViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel";
    }
  }

  /**
   * This module declares the bindings of SettingsProfileViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel")
    public abstract ViewModel binds(SettingsProfileViewModel vm);
  }
}
