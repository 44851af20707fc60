/*
 * Callback that receives the RevenueCat error when a package purchase fails or is cancelled.
 */
package ae.d4y.d4youapp.data.billing

import com.revenuecat.purchases.PurchasesError

interface PurchaseErrorListener {
    fun onPurchaseError(billingResult: PurchasesError)
}
