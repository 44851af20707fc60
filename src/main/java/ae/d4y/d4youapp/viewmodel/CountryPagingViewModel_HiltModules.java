/*
 * Places CountryPagingViewModel into Dagger's string-keyed ViewModel map, and lists the same key
 * string in a set through KeyModule.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountryPagingViewModel_HiltModules {
  private CountryPagingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.CountryPagingViewModel")
    public abstract ViewModel binds(CountryPagingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.CountryPagingViewModel";
    }
  }
}
