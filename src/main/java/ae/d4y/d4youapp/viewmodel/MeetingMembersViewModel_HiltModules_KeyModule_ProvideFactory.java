/*
 * Provides the meeting members view model's key string for the set of registered keys, reading it
 * from the key module and throwing if that method returns null.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeetingMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeetingMembersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the lone factory instance, which the JVM initializes on the first access from create.
   */
  private static final class InstanceHolder {
    private static final MeetingMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetingMembersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
