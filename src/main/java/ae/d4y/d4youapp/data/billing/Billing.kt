/*
 * Loads RevenueCat offerings once when constructed, sorts the packages of the offerings identified
 * "subs" and "inapp" into two lists, and publishes each list's store products on its own flow.
 * Purchase requests look up a package by SKU in the matching list and hand it to RevenueCat, which
 * reports the outcome to the two listeners given at construction. A request made before the
 * offerings callback has run finds an empty list and only logs.
 */
package ae.d4y.d4youapp.data.billing

import androidx.appcompat.app.AppCompatActivity

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchasePackageWith

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import timber.log.Timber

class Billing(
    private val onPurchaseSuccessListener: PurchaseSuccessListener,
    private val onPurchaseErrorListener: PurchaseErrorListener
) {
    private var productList = mutableListOf<Package>()
    private var subList = mutableListOf<Package>()
    /**
     * A replay of 1 with DROP_OLDEST means tryEmit always succeeds and a collector that subscribes
     * late still receives the latest list.
     */
    private val _inAppProductsChannel = MutableSharedFlow<List<StoreProduct>>(1, 0, BufferOverflow.DROP_OLDEST)
    val inAppProductsFlow: Flow<List<StoreProduct>>
        get() = _inAppProductsChannel
    private val _subsProductsChannel = MutableSharedFlow<List<StoreProduct>>(1, 0, BufferOverflow.DROP_OLDEST)
    val subsProductsFlow: Flow<List<StoreProduct>>
        get() = _subsProductsChannel

    init {
        log("Starting Billing connection")
        // The first lambda is the error callback. It only logs, so both lists stay empty and
        // neither flow emits.
        Purchases.sharedInstance.getOfferingsWith({
            log("Billing disconnected: $it")
        }) {
            log("Billing: ${it.all.values}")
            // Offerings with any other identifier are ignored. If two offerings share an
            // identifier, the later one overwrites the list.
            it.all.values.forEach {
                when (it.identifier) {
                    "subs" -> {
                        log("subs: ${it.availablePackages}")
                        subList = it.availablePackages.toMutableList()
                    }
                    "inapp" -> {
                        productList = it.availablePackages.toMutableList()
                    }
                }
            }
            // Both flows emit even when an offering was missing. In that case the flow gets an
            // empty list.
            _inAppProductsChannel.tryEmit(packageToUiModel(productList))
            _subsProductsChannel.tryEmit(packageToUiModel(subList))
        }
    }

    private fun packageToUiModel(list: MutableList<Package>) = list.map { it.product }

    fun requestSub(activity: AppCompatActivity, productId: String) {
        tryLaunchBilling(activity, "subs", productId)
    }

    fun requestInAppPurchase(activity: AppCompatActivity, productId: String) {
        tryLaunchBilling(activity, "inapp", productId)
    }

    private fun launchBilling(activity: AppCompatActivity, skuDetails: Package) {
        Purchases.sharedInstance.purchasePackageWith(
            activity, skuDetails, { error, userCancelled ->
            onPurchaseErrorListener.onPurchaseError(error)
        }, { product, purchaserInfo ->
            log(product.toString())
            onPurchaseSuccessListener.onPurchaseSuccess(product)
        }
        )
    }

    private fun tryLaunchBilling(
        activity: AppCompatActivity,
        skuType: String,
        productId: String
    ) {
        // Packages are matched by product.sku against productId. An skuType other than "subs" or
        // "inapp" does nothing.
        when (skuType) {
            "subs" -> {
                subList.find { it.product.sku == productId }?.let {
                    log("Founded $productId: ${it.product.id}")
                    launchBilling(activity, it)
                } ?: also {
                    log("Didn't find $productId in sku's")
                    log("Sku list: ${subList.joinToString { it.product.sku }}")
                }
            }
            "inapp" -> {
                productList.find { it.product.sku == productId }?.let {
                    log("Founded $productId: ${it.product.id}")
                    launchBilling(activity, it)
                } ?: also {
                    log("Didn't find $productId in sku's")
                    log("Sku list: ${productList.joinToString { it.product.sku }}")
                }
            }
        }
    }

    private fun log(text: String) {
        // All billing logs share one Timber tag.
        Timber.tag("flopibilling").i(text)
    }
}
