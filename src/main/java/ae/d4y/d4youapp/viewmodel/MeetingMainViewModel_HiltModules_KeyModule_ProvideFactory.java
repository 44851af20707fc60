/*
 * Exposes the meeting main view model's map key as a string binding; provide takes it from the key
 * module with a non-null check, and get simply delegates there.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Creates no new object per call: every caller receives the instance built once inside the
   * holder.
   */
  public static MeetingMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeetingMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MeetingMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetingMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
