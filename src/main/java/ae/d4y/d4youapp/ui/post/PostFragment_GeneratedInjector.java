/*
 * Declares the one method through which a PostFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.post;

public interface PostFragment_GeneratedInjector {
  void injectPostFragment(PostFragment postFragment);
}
