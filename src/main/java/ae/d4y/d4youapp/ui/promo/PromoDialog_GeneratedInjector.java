/*
 * Declares one void method that receives a PromoDialog for injection.
 */
package ae.d4y.d4youapp.ui.promo;

public interface PromoDialog_GeneratedInjector {
  void injectPromoDialog(PromoDialog promoDialog);
}
