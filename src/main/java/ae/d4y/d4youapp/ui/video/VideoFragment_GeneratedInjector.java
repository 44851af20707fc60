/*
 * Declares one void method that receives a VideoFragment for injection.
 */
package ae.d4y.d4youapp.ui.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
