/*
 * Declares a single void method that injects a supplied SocialAuthFragment.
 */
package ae.d4y.d4youapp.ui.socialauth;

public interface SocialAuthFragment_GeneratedInjector {
  void injectSocialAuthFragment(SocialAuthFragment socialAuthFragment);
}
