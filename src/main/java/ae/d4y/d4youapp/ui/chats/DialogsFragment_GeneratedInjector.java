/*
 * Interface with one void method taking a DialogsFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.chats;

public interface DialogsFragment_GeneratedInjector {
  void injectDialogsFragment(DialogsFragment dialogsFragment);
}
