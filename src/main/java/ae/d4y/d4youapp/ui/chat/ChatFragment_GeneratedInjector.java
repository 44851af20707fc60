/*
 * Interface with one void method taking a ChatFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
