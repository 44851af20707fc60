/*
 * Interface with one void method taking a ChatsFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.chats;

public interface ChatsFragment_GeneratedInjector {
  void injectChatsFragment(ChatsFragment chatsFragment);
}
