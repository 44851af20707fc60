/*
 * Interface with one void method taking a GiftDialog, for member injection.
 */
package ae.d4y.d4youapp.ui.gifts;

public interface GiftDialog_GeneratedInjector {
  void injectGiftDialog(GiftDialog giftDialog);
}
