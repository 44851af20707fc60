/*
 * Exposes the GroupMembersViewModel key string as a Dagger Factory. get delegates to provide,
 * which wraps KeyModule.provide in a non-null check, and create returns a single instance that is
 * shared.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupMembersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is built once, on first access to this class.
   */
  private static final class InstanceHolder {
    private static final GroupMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupMembersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
