package ae.d4y.d4youapp.model.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property acknowledged whether the purchase has been acknowledged
 * @property orderId A unique order identifier for the transaction
 * @property packageName the application package from which the purchase originated
 * @property productId product id of the purchase
 * @property purchaseState the purchase state of the order
 * @property purchaseTime the time the product was purchased
 * @property purchaseToken A [String] identifier for the purchase
 */
@JsonClass(generateAdapter = true)
data class BillingPurchase(
    @Json(name = "acknowledged") val acknowledged: Boolean,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "packageName") val packageName: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "purchaseState") val purchaseState: Int,
    @Json(name = "purchaseTime") val purchaseTime: Long,
    @Json(name = "purchaseToken") val purchaseToken: String
) {
}
