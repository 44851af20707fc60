/*
 * Serves the ProfilePhotoViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return KeyModule.provide() after Preconditions.checkNotNullFromProvides rejects null.
 * create() returns one shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfilePhotoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is only initialized on the first create() call, so the single instance is
   * built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
