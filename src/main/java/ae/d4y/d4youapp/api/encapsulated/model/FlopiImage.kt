/*
 * Pairs a big and a small image string, either of which may be null.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class FlopiImage(val big: String?, val small: String?)
