/*
 * Declares the one method through which a PostCorrectFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.postcorrect;

public interface PostCorrectFragment_GeneratedInjector {
  void injectPostCorrectFragment(PostCorrectFragment postCorrectFragment);
}
