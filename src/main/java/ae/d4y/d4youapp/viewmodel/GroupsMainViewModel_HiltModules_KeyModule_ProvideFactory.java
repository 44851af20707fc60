/*
 * Hands the GroupsMainViewModel key string to Dagger as a Factory. Both get and provide return
 * KeyModule's value after checking it is not null, and create returns one shared instance.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupsMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupsMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupsMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the instance is created the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final GroupsMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupsMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
