/*
 * Builds the navigation actions that leave the send-gift screen: one to the purchase sheet that
 * carries a SendGiftArgs under the key "data", and one taken from the tab graph to the profile
 * tab. The private action class builds its Bundle only when its arguments property is read, so
 * each read returns a new Bundle.
 */
package ae.d4y.d4youapp.ui.sendgift

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.ui.sendpurchasegift.SendGiftArgs
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Only the companion factories create these directions.
 */
class SendGiftFragmentDirections private constructor() {
  companion object {
    public fun actionSendGiftFragmentToSendPurchaseGift(data: SendGiftArgs): NavDirections =
        ActionSendGiftFragmentToSendPurchaseGift(data)

    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }

  private data class ActionSendGiftFragmentToSendPurchaseGift(
    public val data: SendGiftArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sendGiftFragment_to_sendPurchaseGift

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // SendGiftArgs is Parcelable, so this branch is always taken, and the Serializable and
        // exception branches never run for this type.
        if (Parcelable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(SendGiftArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
