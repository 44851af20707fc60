/*
 * Binds CorrectCommentEventViewModel into the string-keyed ViewModel map, and contributes its key
 * string to a set through KeyModule.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CorrectCommentEventViewModel_HiltModules {
  private CorrectCommentEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel")
    public abstract ViewModel binds(CorrectCommentEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel";
    }
  }
}
