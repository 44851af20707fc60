/*
 * Exposes the friend-list filters key through a Dagger Factory of String, delegating to
 * KeyModule.provide() with one shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendListFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendListFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so the key set
    // never contains null.
    return Preconditions.checkNotNullFromProvides(FriendListFiltersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on first access from create(), which gives a lazy singleton without
   * synchronization.
   */
  private static final class InstanceHolder {
    private static final FriendListFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendListFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
