/*
 * Declares one method that takes a BoostsLimitDialog to inject.
 */
package ae.d4y.d4youapp.ui.boostslimit;

public interface BoostsLimitDialog_GeneratedInjector {
  void injectBoostsLimitDialog(BoostsLimitDialog boostsLimitDialog);
}
