/*
 * Interface with one void method taking a FleaMarketCreateAdFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.fleamarket.create;

public interface FleaMarketCreateAdFragment_GeneratedInjector {
  void injectFleaMarketCreateAdFragment(FleaMarketCreateAdFragment fleaMarketCreateAdFragment);
}
