/*
 * Registers InviteViewModel with Dagger multibindings. KeyModule adds a class-name string to a set
 * of strings, and BindsModule maps the same string to InviteViewModel in a map of ViewModel.
 */
package ae.d4y.d4youapp.invites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InviteViewModel_HiltModules {
  private InviteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.invites.InviteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.invites.InviteViewModel")
    public abstract ViewModel binds(InviteViewModel vm);
  }
}
