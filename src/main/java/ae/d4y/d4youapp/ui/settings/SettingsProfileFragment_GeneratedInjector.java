/*
 * Declares one void method that receives a SettingsProfileFragment for injection.
 */
package ae.d4y.d4youapp.ui.settings;

public interface SettingsProfileFragment_GeneratedInjector {
  void injectSettingsProfileFragment(SettingsProfileFragment settingsProfileFragment);
}
