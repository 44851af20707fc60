/*
 * Wraps KeyModule.provide() for the friend-list view model in a Dagger Factory of String, reusing
 * one stateless instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so null never reaches the key
    // set.
    return Preconditions.checkNotNullFromProvides(FriendListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded on the first create() call, so INSTANCE is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final FriendListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
