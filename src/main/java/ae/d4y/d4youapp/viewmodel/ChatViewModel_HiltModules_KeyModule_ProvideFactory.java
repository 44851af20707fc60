/*
 * Dagger factory for the String from ChatViewModel_HiltModules.KeyModule.provide(): get and the
 * static provide both return it, failing if it is null.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization builds INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final ChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
