/*
 * Interface with one void method taking a PickCountryActivity, for member injection.
 */
package ae.d4y.d4youapp.ui.countypick;

public interface PickCountryActivity_GeneratedInjector {
  void injectPickCountryActivity(PickCountryActivity pickCountryActivity);
}
