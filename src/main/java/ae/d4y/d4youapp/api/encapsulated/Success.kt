/*
 * Marker with no data, put in Either.Right when only success matters.
 */
package ae.d4y.d4youapp.api.encapsulated

object Success
