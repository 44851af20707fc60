/*
 * Pairs a numeric interest id with its display name.
 */
package ae.d4y.d4youapp.model.domain

data class Interest(val id: Long, val name: String)
