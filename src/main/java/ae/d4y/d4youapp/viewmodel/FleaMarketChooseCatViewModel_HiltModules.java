/*
 * Registers FleaMarketChooseCatViewModel with Dagger multibindings: BindsModule puts it into a
 * ViewModel map keyed by its class-name string, and KeyModule adds that identical string to a set
 * of keys.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FleaMarketChooseCatViewModel_HiltModules {
  private FleaMarketChooseCatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel")
    public abstract ViewModel binds(FleaMarketChooseCatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must match the StringKey in BindsModule character for character, or the
     * set and map diverge.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel";
    }
  }
}
