/*
 * Declares one method that takes a FilterFragment to inject.
 */
package ae.d4y.d4youapp.photopicker.filter;

public interface FilterFragment_GeneratedInjector {
  void injectFilterFragment(FilterFragment filterFragment);
}
