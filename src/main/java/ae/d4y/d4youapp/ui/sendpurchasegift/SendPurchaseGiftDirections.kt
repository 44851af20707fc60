/*
 * Exposes the navigation actions from the send-purchase-gift destination as NavDirections that
 * carry no arguments. The profile action delegates to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.sendpurchasegift

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The constructor is private, so the actions are reached only through the companion object.
 */
class SendPurchaseGiftDirections private constructor() {
    companion object {
        fun actionSendPurchaseGiftToCreditsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_sendPurchaseGift_to_creditsFragment)
        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
