/*
 * Registers RegistrationViewModel through two Dagger modules. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule binds the view model into a ViewModel map
 * under that same string. The two literals must therefore stay identical.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  /**
   * This module declares the key for RegistrationViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.RegistrationViewModel";
    }
  }

  /**
   * This module declares the bindings of RegistrationViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.RegistrationViewModel")
    public abstract ViewModel binds(RegistrationViewModel vm);
  }
}
