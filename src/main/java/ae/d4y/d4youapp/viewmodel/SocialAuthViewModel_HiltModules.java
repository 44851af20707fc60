/*
 * Registers SocialAuthViewModel with Hilt through two Dagger modules: a map binding keyed by its
 * class name, and the same key added to a string set.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SocialAuthViewModel_HiltModules {
  private SocialAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.SocialAuthViewModel")
    public abstract ViewModel binds(SocialAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule so the key set and the map refer to
      // the same entry.
      return "ae.d4y.d4youapp.viewmodel.SocialAuthViewModel";
    }
  }
}
