/*
 * Declares the one method through which a RequestGroupFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.groups.request;

public interface RequestGroupFragment_GeneratedInjector {
  void injectRequestGroupFragment(RequestGroupFragment requestGroupFragment);
}
