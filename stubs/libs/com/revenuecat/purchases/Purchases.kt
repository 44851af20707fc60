// Stand-in for the RevenueCat billing service in this build: no store is reachable, so it answers unpaid.
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Keeps the logged-in user and their attributes, serves the offerings of [storeOfferings] and
 * refuses every purchase with [testPurchaseResult]. Callbacks arrive on the main thread, as a
 * network answer would.
 */
class Purchases private constructor() {

    private val main = Handler(Looper.getMainLooper())
    private val knownUsers = mutableSetOf<String>()
    private val attributes = mutableMapOf<String, String?>()
    private var appUserID: String? = null

    fun logOut() {
        appUserID = null
        attributes.clear()
    }

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    internal fun logIn(appUserID: String, onSuccess: (CustomerInfo, Boolean) -> Unit) {
        this.appUserID = appUserID
        val created = knownUsers.add(appUserID)
        main.post { onSuccess(CustomerInfo(), created) }
    }

    internal fun getOfferings(onSuccess: (Offerings) -> Unit) {
        val all = storeOfferings.mapValues { (identifier, products) ->
            Offering(identifier, products.map { Package(it.sku, it) })
        }
        main.post { onSuccess(Offerings(all)) }
    }

    internal fun purchase(
        activity: Activity,
        packageToPurchase: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit
    ) {
        val refusal = testPurchaseResult
        main.post {
            if (refusal == null) {
                onSuccess(
                    StoreTransaction(packageToPurchase.product.sku, System.currentTimeMillis()),
                    CustomerInfo()
                )
            } else {
                onError(PurchasesError(refusal), refusal == PurchasesErrorCode.PurchaseCancelledError)
            }
        }
    }

    companion object {
        private var instance: Purchases? = null

        /**
         * What the store sells, by offering identifier. Empty unless a test or the start command
         * fills it.
         */
        @JvmStatic
        var storeOfferings: Map<String, List<StoreProduct>> = emptyMap()

        /**
         * The answer to every purchase, whatever the API key. Only a test's own call may set it
         * to null, which lets a purchase go through.
         */
        @JvmStatic
        var testPurchaseResult: PurchasesErrorCode? = PurchasesErrorCode.PurchaseCancelledError

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases().also { instance = it }

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw IllegalStateException("Purchases.configure has not been called")
    }
}
