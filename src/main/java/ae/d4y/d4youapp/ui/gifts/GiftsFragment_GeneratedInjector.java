/*
 * Interface with one void method taking a GiftsFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.gifts;

public interface GiftsFragment_GeneratedInjector {
  void injectGiftsFragment(GiftsFragment giftsFragment);
}
