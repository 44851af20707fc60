/*
 * Interface with one void method taking a PickCityActivity, for member injection.
 */
package ae.d4y.d4youapp.ui.countypick;

public interface PickCityActivity_GeneratedInjector {
  void injectPickCityActivity(PickCityActivity pickCityActivity);
}
