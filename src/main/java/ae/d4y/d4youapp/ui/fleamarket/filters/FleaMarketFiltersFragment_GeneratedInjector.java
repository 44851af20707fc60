/*
 * Interface with one void method taking a FleaMarketFiltersFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.fleamarket.filters;

public interface FleaMarketFiltersFragment_GeneratedInjector {
  void injectFleaMarketFiltersFragment(FleaMarketFiltersFragment fleaMarketFiltersFragment);
}
