/*
 * Registers DialogsViewModel with Dagger multibindings: BindsModule maps its class-name string to
 * the instance as a ViewModel, and KeyModule contributes that same string to a key set.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DialogsViewModel_HiltModules {
  private DialogsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.DialogsViewModel")
    public abstract ViewModel binds(DialogsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This literal has to equal the StringKey in BindsModule so every key in the set has a
     * matching map entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.DialogsViewModel";
    }
  }
}
