/*
 * Registers FriendListViewModel with Hilt: BindsModule maps it under its class name, and KeyModule
 * contributes that name to the key set.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FriendListViewModel_HiltModules {
  private FriendListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the class's fully qualified name and the KeyModule string; change all
     * three together on a rename.
     */
    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.FriendListViewModel")
    public abstract ViewModel binds(FriendListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.FriendListViewModel";
    }
  }
}
