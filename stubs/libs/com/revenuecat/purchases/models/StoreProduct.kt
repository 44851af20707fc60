// Stand-in for the RevenueCat billing service in this build: a product the store sells.
package com.revenuecat.purchases.models

class StoreProduct(val sku: String, val price: Price) {
    val id: String
        get() = sku

    override fun toString() = "StoreProduct($sku, ${price.formatted})"
}

class Price(val formatted: String)
