/*
 * Interface with one void method taking a FleaMarketDetailsFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.fleamarket.details;

public interface FleaMarketDetailsFragment_GeneratedInjector {
  void injectFleaMarketDetailsFragment(FleaMarketDetailsFragment fleaMarketDetailsFragment);
}
