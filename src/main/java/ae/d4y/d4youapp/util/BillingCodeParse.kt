package ae.d4y.d4youapp.util

import ae.d4y.d4youapp.R

object BillingCodeParse {

    /**
     * Used to identify the result of a billing operation,
     * Here is the list of all possible billing response codes and their descriptions
     * ITEM_ALREADY_OWNED = 7
     * ITEM_NOT_OWNED = 8
     * SERVICE_TIMEOUT = -3
     * FEATURE_NOT_SUPPORTED = -2
     * SERVICE_DISCONNECTED = -1
     * OK = 0
     * USER_CANCELED = 1
     * SERVICE_UNAVAILABLE = 2
     * BILLING_UNAVAILABLE = 3
     * ITEM_UNAVAILABLE = 4
     * DEVELOPER_ERROR = 5
     * ERROR = 6
     * */
    fun parse(code: Int): Int {
        // Returns a string resource id and never null. Codes 0 (OK) and 6, and any code not
        // listed, fall through to the generic error message, so callers must handle OK before
        // calling this.
        return when (code) {
            1 -> R.string.billing_error_user_canceled
            5 -> R.string.billing_error_deleloper_error
            3 -> R.string.billing_error_billing_unavailable
            4 -> R.string.billing_error_item_unavailable
            2 -> R.string.billing_error_service_unavailable
            -3 -> R.string.billing_error_service_timeout
            -1 -> R.string.billing_error_service_disconnected
            -2 -> R.string.billing_error_feature_not_support
            7 -> R.string.billing_error_item_already_owned
            8 -> R.string.billing_error_item_not_owned
            else -> R.string.billing_error_error
        }
    }
}
