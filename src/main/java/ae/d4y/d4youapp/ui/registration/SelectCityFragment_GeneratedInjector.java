/*
 * Declares one void method that receives a SelectCityFragment for injection.
 */
package ae.d4y.d4youapp.ui.registration;

public interface SelectCityFragment_GeneratedInjector {
  void injectSelectCityFragment(SelectCityFragment selectCityFragment);
}
