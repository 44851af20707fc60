/*
 * Registers ChatViewModel with Dagger multibindings. BindsModule puts it in a ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that name to a string set.
 */
package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds exactly so the set entry and the map key agree.
      return "ae.d4y.d4youapp.viewmodel.ChatViewModel";
    }
  }
}
