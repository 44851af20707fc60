/*
 * Registers ChatsViewModel with Dagger multibindings. BindsModule adds it to a ViewModel map under
 * its fully qualified class name, and KeyModule adds the same name to a string set.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatsViewModel_HiltModules {
  private ChatsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.ChatsViewModel")
    public abstract ViewModel binds(ChatsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey value on binds so the set entry names the map key.
      return "ae.d4y.d4youapp.viewmodel.ChatsViewModel";
    }
  }
}
