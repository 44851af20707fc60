/*
 * Registers GroupsMainViewModel with Dagger. KeyModule puts the key string into a set, and
 * BindsModule maps that same string to the injected view model in a ViewModel map. The two
 * literals must match for the map entry to be found by key.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupsMainViewModel_HiltModules {
  private GroupsMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.GroupsMainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.GroupsMainViewModel")
    public abstract ViewModel binds(GroupsMainViewModel vm);
  }
}
