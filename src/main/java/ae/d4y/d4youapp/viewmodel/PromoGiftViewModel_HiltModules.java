/*
 * Registers PromoGiftViewModel with Hilt via two Dagger modules. BindsModule binds the instance
 * into a ViewModel map under its fully qualified class name. KeyModule contributes the same name
 * to a set of strings.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromoGiftViewModel_HiltModules {
  private PromoGiftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same string that KeyModule.provide contributes.
     */
    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.PromoGiftViewModel")
    public abstract ViewModel binds(PromoGiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.PromoGiftViewModel";
    }
  }
}
