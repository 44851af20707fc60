package ae.d4y.d4youapp;

public interface ArmApp_GeneratedInjector {
  /**
   * The application is passed in and its injected fields are set in place.
   */
  void injectArmApp(ArmApp armApp);
}
