/*
 * Interface with a single void method taking a FleaMarketChooseTypeAdFragment, for member
 * injection.
 */
package ae.d4y.d4youapp.ui.fleamarket.newAddType;

public interface FleaMarketChooseTypeAdFragment_GeneratedInjector {
  void injectFleaMarketChooseTypeAdFragment(
      FleaMarketChooseTypeAdFragment fleaMarketChooseTypeAdFragment);
}
