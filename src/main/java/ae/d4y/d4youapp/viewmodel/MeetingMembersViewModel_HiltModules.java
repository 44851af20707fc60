package ae.d4y.d4youapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the view model key and bind the view model into the view model map.
 */
public final class MeetingMembersViewModel_HiltModules {
  private MeetingMembersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule adds to the key set. A rename or package move of
     * the view model needs both literals updated together.
     */
    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel")
    public abstract ViewModel binds(MeetingMembersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel";
    }
  }
}
