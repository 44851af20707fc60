/*
 * Declares the contract for paid features: product catalogues and purchase outcomes are exposed as
 * StateFlows for callers to observe, and purchases are started from a MainActivity. Suspend calls
 * report completed purchases and consume credits. Results arrive through StateFlows holding a
 * RevenueCat StoreTransaction or PurchasesError, apart from the call that began the purchase.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.model.domain.Product
import ae.d4y.d4youapp.model.domain.PromoAdvantage
import ae.d4y.d4youapp.ui.MainActivity
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.flow.StateFlow

interface PromoRepository {

    fun purchaseSuccess(): StateFlow<StoreTransaction?>
    fun purchaseError(): StateFlow<PurchasesError?>

    suspend fun getAdvantages(): List<PromoAdvantage>
    suspend fun refillLimit(): RefillMsgLimitResult

    suspend fun refill(productId: String, transactionId: String, amount: Int, purchaseToken: String)

    suspend fun subscribe(productId: String, transactionId: String, receipt: String)

    /**
     * The only two outcomes of refillLimit, so a when over it needs no else branch.
     */
    sealed class RefillMsgLimitResult {
        object Success : RefillMsgLimitResult()
        object NotEnoughCredits : RefillMsgLimitResult()
    }

    fun requestInApp(activity: MainActivity, productId: String)
    fun requestSub(activity: MainActivity, productId: String)

    fun subs(): StateFlow<List<Product>>

    fun subsGift(): StateFlow<List<Product>>

    fun credits(): StateFlow<List<Product>>
    fun boost(): StateFlow<Product?>
    fun messages(): StateFlow<List<Product>>
    fun gift(): StateFlow<Product?>
}
