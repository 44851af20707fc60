// Stand-in for the RevenueCat billing service in this build: the customer's state, with no entitlements.
package com.revenuecat.purchases

/**
 * The app reads nothing from it; nothing is ever entitled here.
 */
class CustomerInfo internal constructor()
