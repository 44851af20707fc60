/*
 * Declares one method that takes a FlopiFirebaseService to inject.
 */
package ae.d4y.d4youapp.service;

public interface FlopiFirebaseService_GeneratedInjector {
  void injectFlopiFirebaseService(FlopiFirebaseService flopiFirebaseService);
}
