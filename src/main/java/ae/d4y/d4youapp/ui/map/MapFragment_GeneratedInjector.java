/*
 * Declares the one method through which a MapFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
