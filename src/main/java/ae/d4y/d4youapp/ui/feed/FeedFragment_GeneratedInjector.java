/*
 * Interface with one void method taking a FeedFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.feed;

public interface FeedFragment_GeneratedInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}
