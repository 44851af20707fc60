/*
 * Interface with one void method taking an EventsFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.chats;

public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
