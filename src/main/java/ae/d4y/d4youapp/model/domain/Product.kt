/*
 * Holds a product's count, its price as text and its product identifier, with value equality.
 */
package ae.d4y.d4youapp.model.domain

data class Product(
    val count: Int,
    val price: String,
    val productId : String
)
