/*
 * Callback that receives the store transaction of a completed package purchase.
 */
package ae.d4y.d4youapp.data.billing

import com.revenuecat.purchases.models.StoreTransaction

interface PurchaseSuccessListener {
    fun onPurchaseSuccess(purchases: StoreTransaction)
}
