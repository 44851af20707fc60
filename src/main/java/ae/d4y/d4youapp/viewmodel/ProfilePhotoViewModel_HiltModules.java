/*
 * Registers ProfilePhotoViewModel with Hilt in two Dagger modules. BindsModule binds the instance
 * into a ViewModel map under its fully qualified class name. KeyModule contributes that same name
 * to a set of strings.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfilePhotoViewModel_HiltModules {
  private ProfilePhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key matches the value KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel")
    public abstract ViewModel binds(ProfilePhotoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel";
    }
  }
}
