/*
 * Declares one void method that receives a SwipesFragment for injection.
 */
package ae.d4y.d4youapp.ui.swipes;

public interface SwipesFragment_GeneratedInjector {
  void injectSwipesFragment(SwipesFragment swipesFragment);
}
