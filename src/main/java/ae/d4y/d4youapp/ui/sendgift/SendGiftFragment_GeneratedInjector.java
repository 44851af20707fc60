/*
 * Declares one void method that receives a SendGiftFragment for injection.
 */
package ae.d4y.d4youapp.ui.sendgift;

public interface SendGiftFragment_GeneratedInjector {
  void injectSendGiftFragment(SendGiftFragment sendGiftFragment);
}
