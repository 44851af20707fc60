/*
 * Interface with one void method taking a MakingGroupFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.groups.edits;

public interface MakingGroupFragment_GeneratedInjector {
  void injectMakingGroupFragment(MakingGroupFragment makingGroupFragment);
}
