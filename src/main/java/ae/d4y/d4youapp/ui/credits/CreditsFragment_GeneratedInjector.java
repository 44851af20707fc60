/*
 * Interface with one void method taking a CreditsFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.credits;

public interface CreditsFragment_GeneratedInjector {
  void injectCreditsFragment(CreditsFragment creditsFragment);
}
