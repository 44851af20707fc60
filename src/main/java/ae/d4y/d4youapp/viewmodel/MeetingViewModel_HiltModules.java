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
public final class MeetingViewModel_HiltModules {
  private MeetingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule adds to the key set. Renaming or moving the view
     * model class requires changing both literals together.
     */
    @Binds
    @IntoMap
    @StringKey("ae.d4y.d4youapp.viewmodel.MeetingViewModel")
    public abstract ViewModel binds(MeetingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ae.d4y.d4youapp.viewmodel.MeetingViewModel";
    }
  }
}
