/*
 * Puts CreatePostGroupViewModel into the ViewModel map under a string key through BindsModule, and
 * adds that same key to the key set through KeyModule.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreatePostGroupViewModel_HiltModules {
  private CreatePostGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel")
    public abstract ViewModel binds(CreatePostGroupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel";
    }
  }
}
