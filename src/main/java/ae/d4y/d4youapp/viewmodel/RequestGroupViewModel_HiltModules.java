/*
 * Declares two Dagger modules that register RequestGroupViewModel. KeyModule contributes the
 * class's fully qualified name to a string set, and BindsModule maps that same string to the view
 * model in a ViewModel map. A mismatch between the two literals would leave the key without a
 * matching map entry.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestGroupViewModel_HiltModules {
  private RequestGroupViewModel_HiltModules() {
  }

  /**
   * This module declares the key for RequestGroupViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.RequestGroupViewModel";
    }
  }

  /**
   * This module declares the bindings of RequestGroupViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.RequestGroupViewModel")
    public abstract ViewModel binds(RequestGroupViewModel vm);
  }
}
