// Stand-in for the RevenueCat billing service in this build: the error its callbacks report.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode) {
    val message: String
        get() = code.description

    override fun toString() = "PurchasesError(code=$code, message=$message)"
}

/**
 * [code] follows the store's response codes that the app turns into messages.
 */
enum class PurchasesErrorCode(val code: Int, val description: String) {
    PurchaseCancelledError(1, "The purchase was cancelled and nothing was bought.")
}
