/*
 * Declares one method that takes a MultiSelectFragment to inject.
 */
package ae.d4y.d4youapp.photopicker.multiselect;

public interface MultiSelectFragment_GeneratedInjector {
  void injectMultiSelectFragment(MultiSelectFragment multiSelectFragment);
}
