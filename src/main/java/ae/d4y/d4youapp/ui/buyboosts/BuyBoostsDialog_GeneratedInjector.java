/*
 * Declares one method that takes a BuyBoostsDialog to inject.
 */
package ae.d4y.d4youapp.ui.buyboosts;

public interface BuyBoostsDialog_GeneratedInjector {
  void injectBuyBoostsDialog(BuyBoostsDialog buyBoostsDialog);
}
