/*
 * Interface with one void method taking a FiltersFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.filters;

public interface FiltersFragment_GeneratedInjector {
  void injectFiltersFragment(FiltersFragment filtersFragment);
}
