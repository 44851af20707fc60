/*
 * Wraps KeyModule's InviteViewModel key string as a Dagger Factory, and shares one stateless
 * instance through a lazily loaded holder class.
 */
package ae.d4y.d4youapp.invites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InviteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InviteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so null never enters
    // the string set.
    return Preconditions.checkNotNullFromProvides(InviteViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes INSTANCE once, on the first create call that touches this holder.
  private static final class InstanceHolder {
    private static final InviteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
