/*
 * Declares the one method through which a CorrectCommentEventFragment receives injected
 * dependencies.
 */
package ae.d4y.d4youapp.ui.meeting.item;

public interface CorrectCommentEventFragment_GeneratedInjector {
  void injectCorrectCommentEventFragment(CorrectCommentEventFragment correctCommentEventFragment);
}
