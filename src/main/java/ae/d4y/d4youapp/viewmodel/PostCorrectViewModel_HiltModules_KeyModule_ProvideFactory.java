/*
 * Supplies the post correct view model's key string: provide takes it from the key module and
 * rejects null with an exception, and get delegates to provide on the one shared factory.
 */
package ae.d4y.d4youapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCorrectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostCorrectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostCorrectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostCorrectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostCorrectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
