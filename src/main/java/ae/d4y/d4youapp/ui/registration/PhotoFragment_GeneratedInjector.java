/*
 * Declares a single void method that injects a supplied PhotoFragment.
 */
package ae.d4y.d4youapp.ui.registration;

public interface PhotoFragment_GeneratedInjector {
  void injectPhotoFragment(PhotoFragment photoFragment);
}
