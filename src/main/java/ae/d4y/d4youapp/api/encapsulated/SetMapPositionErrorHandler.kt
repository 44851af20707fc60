/*
 * No-op error callback; any Exception it receives is silently discarded.
 */
package ae.d4y.d4youapp.api.encapsulated

val SetMapPositionErrorHandler: (Exception)->Unit = {}
