/*
 * No-op error callback: any Exception passed to it is ignored.
 */
package ae.d4y.d4youapp.api.encapsulated

val SendFcmTokenErrorHandler: (Exception)->Unit = {}
