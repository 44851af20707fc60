/*
 * Registers BoostsLimitViewModel with Dagger multibindings. BindsModule adds it to a ViewModel map
 * under its fully qualified class name, and KeyModule adds that name to a string set.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BoostsLimitViewModel_HiltModules {
  private BoostsLimitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel")
    public abstract ViewModel binds(BoostsLimitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey on binds so the set entry matches the map key.
      return "ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel";
    }
  }
}
