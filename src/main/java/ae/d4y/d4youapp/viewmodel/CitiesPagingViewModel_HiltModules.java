/*
 * Registers CitiesPagingViewModel with Dagger in two places: BindsModule puts the instance into a
 * map of ViewModel objects keyed by string, and KeyModule adds the same string to a set of keys.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CitiesPagingViewModel_HiltModules {
  private CitiesPagingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key has to equal the string returned by KeyModule.provide character for character,
     * or a lookup using that key will not find this entry.
     */
    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.CitiesPagingViewModel")
    public abstract ViewModel binds(CitiesPagingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.CitiesPagingViewModel";
    }
  }
}
