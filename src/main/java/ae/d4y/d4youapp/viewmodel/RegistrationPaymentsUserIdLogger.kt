/*
 * Callback for a Purchases login result that only writes a fixed info log and ignores both
 * arguments.
 */
package ae.d4y.d4youapp.viewmodel

import com.revenuecat.purchases.CustomerInfo
import timber.log.Timber

internal object RegistrationPaymentsUserIdLogger : (CustomerInfo, Boolean) -> Unit {
    override fun invoke(customerInfo: CustomerInfo, loggedIn: Boolean) {
        Timber.i("user auth in Purchases ")
    }
}
