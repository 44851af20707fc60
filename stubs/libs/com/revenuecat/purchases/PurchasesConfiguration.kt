// Stand-in for the RevenueCat billing service in this build: the configuration it is started with.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(
    private val context: Context,
    private val apiKey: String
) {

    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context.applicationContext ?: context, apiKey)
    }
}
