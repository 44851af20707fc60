/*
 * Registers GroupViewModel with Dagger under its class-name string. KeyModule adds the key to a
 * string set, and BindsModule binds the injected GroupViewModel into a ViewModel map under that
 * key. Both strings must stay equal.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupViewModel_HiltModules {
  private GroupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.GroupViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.GroupViewModel")
    public abstract ViewModel binds(GroupViewModel vm);
  }
}
