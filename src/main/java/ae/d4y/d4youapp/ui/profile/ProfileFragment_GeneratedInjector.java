/*
 * Declares the one method through which a ProfileFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
