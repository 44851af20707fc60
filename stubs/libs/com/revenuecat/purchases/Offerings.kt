// Stand-in for the RevenueCat billing service in this build: the offerings, offering and package model.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings internal constructor(val all: Map<String, Offering>)

class Offering internal constructor(val identifier: String, val availablePackages: List<Package>)

class Package internal constructor(val identifier: String, val product: StoreProduct) {
    override fun toString() = "Package($identifier, $product)"
}
