/*
 * Interface with one void method taking a FleaMarketChooseCatFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.fleamarket.choosecat;

public interface FleaMarketChooseCatFragment_GeneratedInjector {
  void injectFleaMarketChooseCatFragment(FleaMarketChooseCatFragment fleaMarketChooseCatFragment);
}
