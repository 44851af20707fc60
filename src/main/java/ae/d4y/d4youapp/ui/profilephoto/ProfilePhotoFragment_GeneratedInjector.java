/*
 * Declares a single void method that injects a supplied ProfilePhotoFragment.
 */
package ae.d4y.d4youapp.ui.profilephoto;

public interface ProfilePhotoFragment_GeneratedInjector {
  void injectProfilePhotoFragment(ProfilePhotoFragment profilePhotoFragment);
}
