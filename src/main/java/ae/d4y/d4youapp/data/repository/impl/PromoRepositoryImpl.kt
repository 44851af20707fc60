/*
 * Connects the store billing layer to the backend for paid features. Billing delivers in-app and
 * subscription product lists on two flows, and the init collectors sort them by SKU into separate
 * StateFlows: coin packs, message packs, boost, gift, gifted subscriptions and subscriptions.
 * Purchase outcomes come back through the listener callbacks into two StateFlows that hold a value
 * only for a moment. After a purchase, refill and subscribe report it to the backend with the
 * stored API token. A successful refill writes the returned balance into the cached login data.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiBillingResult
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.billing.Billing
import ae.d4y.d4youapp.data.billing.PurchaseErrorListener
import ae.d4y.d4youapp.data.billing.PurchaseSuccessListener
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.data.repository.PromoRepository.RefillMsgLimitResult
import ae.d4y.d4youapp.data.repository.apiToken
import ae.d4y.d4youapp.model.domain.Product
import ae.d4y.d4youapp.model.domain.PromoAdvantage
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.timberHandler

import android.content.Context

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class PromoRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesRepository: PreferencesRepository,
    private val encapsulatedApi: Api
) : PromoRepository, PurchaseSuccessListener, PurchaseErrorListener {

    /**
     * Passes this repository as both the success and the error listener, so purchase outcomes from
     * Billing come straight back to the callbacks below.
     */
    private val billing = Billing(this,this)

    /**
     * Each of these holds a purchase result only for a moment; see onPurchaseSuccess and
     * onPurchaseError.
     */
    private val purchaseSuccess: MutableStateFlow<StoreTransaction?> = MutableStateFlow(null)
    private val purchaseError: MutableStateFlow<PurchasesError?> = MutableStateFlow(null)

    /**
     * These start empty or null until the billing flows first emit, so observers see no products
     * before the store answers.
     */
    private val credits = MutableStateFlow<List<Product>>(listOf())
    private val subs = MutableStateFlow<List<Product>>(listOf())
    private val boost = MutableStateFlow<Product?>(null)
    private val messages = MutableStateFlow<List<Product>>(listOf())
    private val gift = MutableStateFlow<Product?>(null)

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other collector launched
     * in init.
     */
    private val scope = CoroutineScope(Dispatchers.IO + timberHandler + SupervisorJob())

    private val subGift = MutableStateFlow<List<Product>>(listOf())

    /**
     * This is read on every backend call. The !! throws NullPointerException if no token is
     * stored, so these calls assume a signed-in user.
     */
    private val token: FlopiToken
        get() = preferencesRepository.apiToken!!

    init {
        // One in-app list feeds five flows. Each mapping keeps only its own SKUs, and any SKU not
        // named in the companion object is dropped.
        billing.inAppProductsFlow.onEach {
            credits.value = it.mapNotNull {
                when (it.sku) {
                    // The first Product argument is the quantity the pack grants. A store item
                    // with sku "4000coins" becomes Product(4000, its formatted price,
                    // "4000coins").
                    IN_APP_4000_PRODUCT -> Product(4000, it.price.formatted, it.sku)
                    IN_APP_1000_PRODUCT -> Product(1000, it.price.formatted, it.sku)
                    IN_APP_10000_PRODUCT -> Product(10000, it.price.formatted, it.sku)
                    else -> null
                }
            }
            // Boost is a single item with quantity 12. If several items matched, only the first is
            // kept; if none match, the result is null.
            boost.value = it.mapNotNull {
                if (it.sku == IN_APP_BOOST_PRODUCT)
                    Product(12, it.price.formatted, it.sku)
                else null
            }.firstOrNull()
            // Gift carries quantity 0, and the value is null when the store list has no gift SKU.
            gift.value = it.firstOrNull() { it.sku == IN_APP_GIFT_PRODUCT }?.let { Product(0, it.price.formatted, it.sku) }
            messages.value = it.mapNotNull {
                when (it.sku) {
                    IN_APP_MSG_10_PRODUCT -> Product(10, it.price.formatted, it.sku)
                    IN_APP_MSG_25_PRODUCT -> Product(25, it.price.formatted, it.sku)
                    IN_APP_MSG_50_PRODUCT -> Product(50, it.price.formatted, it.sku)
                    else -> null
                }
            }
            // Quantity here is the number of months of gifted subscription, so the one-year gift
            // maps to 12.
            subGift.value = it.mapNotNull {
                when (it.sku) {
                    GIFT_6MONTH_USER_PRODUCT -> Product(6, it.price.formatted, it.sku)
                    GIFT_1MONTH_USER_PRODUCT -> Product(1, it.price.formatted, it.sku)
                    GIFT_3MONTH_USER_PRODUCT -> Product(3, it.price.formatted, it.sku)
                    GIFT_1YEAR_USER_PRODUCT -> Product(12, it.price.formatted, it.sku)
                    else -> null
                }
            }

        }.launchIn(scope)

        // Subscriptions arrive on a separate flow and are mapped to their length in months, so
        // "12month" becomes 12.
        billing.subsProductsFlow.onEach {
            subs.value = it.mapNotNull {
                Timber.tag("SKU").d("${it}.sku")
                when (it.sku) {
                    SUB_6MONTH_PRODUCT -> Product(6, it.price.formatted, it.sku)
                    SUB_3MONTH_PRODUCT -> Product(3, it.price.formatted, it.sku)
                    SUB_1MONTH_PRODUCT -> Product(1, it.price.formatted, it.sku)
                    SUB_12MONTH_PRODUCT -> Product(12, it.price.formatted, it.sku)
                    else -> null
                }
            }
        }.launchIn(scope)
    }

    /**
     * Only forwards the request to Billing; the outcome comes back later through onPurchaseSuccess
     * or onPurchaseError.
     */
    override fun requestSub(activity: MainActivity, productId: String) {
        billing.requestSub(activity, productId)
    }

    override fun requestInApp(activity: MainActivity, productId: String) {
        billing.requestInAppPurchase(activity, productId)
    }

    /**
     * Returns a fixed list of six perks, each pairing a string resource with an icon; nothing is
     * fetched even though the function is suspend.
     */
    override suspend fun getAdvantages(): List<PromoAdvantage> {
        return listOf(
            PromoAdvantage(R.string.background, R.drawable.ic_vip_background),
            PromoAdvantage(R.string.avatar_showing, R.drawable.ic_frame_vip),
            PromoAdvantage(R.string.map_marker_big, R.drawable.ic_vip_map),
            PromoAdvantage(R.string.show_avatar_feed, R.drawable.ic_vip_profile),
            PromoAdvantage(R.string.show_your_post, R.drawable.ic_vip_post),
            PromoAdvantage(R.string.video_loading, R.drawable.ic_vip_video),
        )
    }

    /**
     * Emits the transaction and resets to null at once, so between purchases the flow rests at
     * null and a new collector does not replay a past purchase.
     */
    override fun onPurchaseSuccess(purchases: StoreTransaction) {
        purchaseSuccess.value = purchases
        purchaseSuccess.value = null
    }

    /**
     * Uses the same emit-then-reset pattern as onPurchaseSuccess, but for store errors.
     */
    override fun onPurchaseError(billingResult: PurchasesError) {
        purchaseError.value = billingResult
        purchaseError.value = null
    }

    override suspend fun refill(
        productId: String,
        transactionId: String,
        amount: Int,
        purchaseToken: String
    ) {
        // The argument order differs from this method's parameters: amount comes before
        // transactionId.
        val either = encapsulatedApi.refill(token, productId, amount, transactionId, purchaseToken)
        // A Left result is ignored here: the cached balance stays as it was and no error reaches
        // the caller.
        if (either is Either.Right) {
            // The Right payload is cast; if the API returned any other type, this throws
            // ClassCastException.
            updateUserBalance((either.b as FlopiBillingResult).balance)
        }
    }

    override suspend fun refillLimit(): RefillMsgLimitResult {
        val either = encapsulatedApi.refillLimit(token)
        // Any failure, whatever its cause, is reported as NotEnoughCredits.
        return when (either) {
            is Either.Left -> RefillMsgLimitResult.NotEnoughCredits
            is Either.Right -> {
                updateUserBalance((either.b as FlopiBillingResult).balance)
                RefillMsgLimitResult.Success
            }
        }
    }

    /**
     * The API result is discarded, so callers cannot tell whether the backend accepted the
     * subscription.
     */
    override suspend fun subscribe(productId: String, transactionId: String, receipt: String) {
        encapsulatedApi.autoSubscribe(token, transactionId, receipt, productId)
    }

    /**
     * These accessors return the backing MutableStateFlow instances themselves, so callers share
     * the same state that the init collectors write.
     */
    override fun purchaseSuccess() = purchaseSuccess

    override fun purchaseError() = purchaseError

    override fun credits() = credits

    override fun subs() = subs

    override fun subsGift() = subGift

    override fun boost() = boost

    override fun messages() = messages

    override fun gift() = gift

    /**
     * Replaces only the wallet amount in the cached login data, and does nothing when no login
     * data is cached.
     */
    private suspend fun updateUserBalance(balance: Int) {
        val value = preferencesRepository.loginData.value
        if (value != null) {
            val newData = value.copy(wallet = value.wallet.copy(amount = balance))
            preferencesRepository.updateLoginData(newData)
        }
    }

    /**
     * Store SKU identifiers. The when branches in init compare them by exact string, so they must
     * match the store product ids.
     */
    companion object {
        // Subs & in-app
        private const val IN_APP_4000_PRODUCT = "4000coins"
        private const val IN_APP_1000_PRODUCT = "1000coins"
        private const val IN_APP_10000_PRODUCT = "10000coins"
        private const val IN_APP_MSG_10_PRODUCT = "inapp.10messages"
        private const val IN_APP_MSG_25_PRODUCT = "inapp.25messages"
        private const val IN_APP_MSG_50_PRODUCT = "inapp.50messages"

        private const val GIFT_1MONTH_USER_PRODUCT = "gift_1month_user"
        private const val GIFT_3MONTH_USER_PRODUCT = "gift_3month_user"
        private const val GIFT_6MONTH_USER_PRODUCT = "gift_6month_user"
        private const val GIFT_1YEAR_USER_PRODUCT = "gift_1year_user"

        private const val IN_APP_GIFT_PRODUCT = "flopi.inapp.gift"
        private const val SUB_6MONTH_PRODUCT = "6months"
        private const val SUB_3MONTH_PRODUCT = "3months"
        private const val SUB_1MONTH_PRODUCT = "1month"
        private const val SUB_12MONTH_PRODUCT = "12month"

        private const val IN_APP_BOOST_PRODUCT = "boost"
    }
}
