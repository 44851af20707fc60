/*
 * Declares a single void method that injects a supplied SettingsFragment.
 */
package ae.d4y.d4youapp.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
