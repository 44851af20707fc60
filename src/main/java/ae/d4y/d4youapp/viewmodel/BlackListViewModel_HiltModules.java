/*
 * Registers BlackListViewModel with Dagger multibindings. BindsModule maps its fully qualified
 * class name to the view model in a ViewModel map, and KeyModule adds the same name to a string
 * set.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlackListViewModel_HiltModules {
  private BlackListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.BlackListViewModel")
    public abstract ViewModel binds(BlackListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on binds so the set entry and the map key match.
      return "ae.d4y.d4youapp.viewmodel.BlackListViewModel";
    }
  }
}
