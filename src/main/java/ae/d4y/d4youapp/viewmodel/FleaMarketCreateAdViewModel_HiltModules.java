/*
 * Registers FleaMarketCreateAdViewModel with Dagger multibindings: BindsModule places it in a
 * ViewModel map under its class-name string, and KeyModule adds that same string to a set of keys.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FleaMarketCreateAdViewModel_HiltModules {
  private FleaMarketCreateAdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel")
    public abstract ViewModel binds(FleaMarketCreateAdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string has to equal the StringKey in BindsModule exactly, otherwise the key set
     * and map no longer line up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel";
    }
  }
}
