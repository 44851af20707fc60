/*
 * Declares a single void method that injects a supplied PromoFragment.
 */
package ae.d4y.d4youapp.ui.promo;

public interface PromoFragment_GeneratedInjector {
  void injectPromoFragment(PromoFragment promoFragment);
}
