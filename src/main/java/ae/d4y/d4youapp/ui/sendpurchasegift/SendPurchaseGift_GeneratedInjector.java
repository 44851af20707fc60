/*
 * Declares a single void method that injects a supplied SendPurchaseGift.
 */
package ae.d4y.d4youapp.ui.sendpurchasegift;

public interface SendPurchaseGift_GeneratedInjector {
  void injectSendPurchaseGift(SendPurchaseGift sendPurchaseGift);
}
