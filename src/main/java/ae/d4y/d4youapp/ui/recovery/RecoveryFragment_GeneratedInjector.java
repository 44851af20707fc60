/*
 * Declares a single void method that injects a supplied RecoveryFragment.
 */
package ae.d4y.d4youapp.ui.recovery;

public interface RecoveryFragment_GeneratedInjector {
  void injectRecoveryFragment(RecoveryFragment recoveryFragment);
}
