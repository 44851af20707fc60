/*
 * Declares the one method through which a MessagesLimitDialog receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.messageslimit;

public interface MessagesLimitDialog_GeneratedInjector {
  void injectMessagesLimitDialog(MessagesLimitDialog messagesLimitDialog);
}
