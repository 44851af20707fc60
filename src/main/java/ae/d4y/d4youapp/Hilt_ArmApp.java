/*
 * Lazily builds the app-wide Dagger component and injects the application from onCreate. The
 * component manager holds a supplier that builds the component with this application as its
 * context module. generatedComponent() delegates to that manager, and hiltInternalInject casts the
 * result to the injector interface. The injected flag keeps injection to once per instance.
 */
package ae.d4y.d4youapp;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base for {@link ArmApp}: builds the singleton component and injects the application. */
public abstract class Hilt_ArmApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerArmApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ArmApp.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass's onCreate already sees its injected
    // fields after calling super.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant call skips injection.
      injected = true;
      ((ArmApp_GeneratedInjector) generatedComponent()).injectArmApp(UnsafeCasts.<ArmApp>unsafeCast(this));
    }
  }
}
