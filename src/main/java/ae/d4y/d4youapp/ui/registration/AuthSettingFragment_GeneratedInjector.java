/*
 * Declares one void method that receives an AuthSettingFragment for injection.
 */
package ae.d4y.d4youapp.ui.registration;

public interface AuthSettingFragment_GeneratedInjector {
  void injectAuthSettingFragment(AuthSettingFragment authSettingFragment);
}
