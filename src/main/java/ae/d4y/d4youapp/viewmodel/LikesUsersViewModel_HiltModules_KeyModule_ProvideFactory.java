/*
 * Exposes the LikesUsersViewModel key string through Dagger's Factory. get and provide return
 * KeyModule's string after a non-null check, and create always yields the same instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikesUsersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LikesUsersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LikesUsersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is created once, on first access.
   */
  private static final class InstanceHolder {
    private static final LikesUsersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikesUsersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
