/*
 * Interface with one void method taking a FleaMarketMyListFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.fleamarket.mylist;

public interface FleaMarketMyListFragment_GeneratedInjector {
  void injectFleaMarketMyListFragment(FleaMarketMyListFragment fleaMarketMyListFragment);
}
