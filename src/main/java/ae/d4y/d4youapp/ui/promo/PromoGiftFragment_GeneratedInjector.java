/*
 * Declares one void method that receives a PromoGiftFragment for injection.
 */
package ae.d4y.d4youapp.ui.promo;

public interface PromoGiftFragment_GeneratedInjector {
  void injectPromoGiftFragment(PromoGiftFragment promoGiftFragment);
}
