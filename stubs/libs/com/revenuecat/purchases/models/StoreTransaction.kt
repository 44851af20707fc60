// Stand-in for the RevenueCat billing service in this build: a completed purchase.
package com.revenuecat.purchases.models

class StoreTransaction internal constructor(val productId: String, val purchaseTime: Long) {
    override fun toString() = "StoreTransaction($productId, $purchaseTime)"
}
