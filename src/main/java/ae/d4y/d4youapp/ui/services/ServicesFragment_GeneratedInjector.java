/*
 * Declares one void method that receives a ServicesFragment for injection.
 */
package ae.d4y.d4youapp.ui.services;

public interface ServicesFragment_GeneratedInjector {
  void injectServicesFragment(ServicesFragment servicesFragment);
}
