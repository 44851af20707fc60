/*
 * Plain city value: id, name and a currency that may be null.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class City(
    val id: Long,
    val name: String,
    val currency: String?
)
