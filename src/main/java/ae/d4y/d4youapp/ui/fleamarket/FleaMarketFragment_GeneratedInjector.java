/*
 * Interface with one void method taking a FleaMarketFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.fleamarket;

public interface FleaMarketFragment_GeneratedInjector {
  void injectFleaMarketFragment(FleaMarketFragment fleaMarketFragment);
}
