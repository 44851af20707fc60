/*
 * Registers LikesUsersViewModel with Dagger. KeyModule adds the key string to a set, and
 * BindsModule binds the injected view model into a ViewModel map under the same string. The two
 * literals must stay identical for a lookup to succeed.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LikesUsersViewModel_HiltModules {
  private LikesUsersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.LikesUsersViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.LikesUsersViewModel")
    public abstract ViewModel binds(LikesUsersViewModel vm);
  }
}
