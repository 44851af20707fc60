/*
 * Declares one method that takes a SplashActivity to inject.
 */
package ae.d4y.d4youapp.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
