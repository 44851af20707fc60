/*
 * Builds the NavDirections that leave the gifts screen. Each private data class pairs a navigation
 * action id with a getter that packs its fields into a fresh Bundle under fixed string keys.
 * Callers in other files reach these classes only through the companion functions, which return
 * them typed as plain NavDirections. The profile action is delegated to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.gifts

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.ui.GiftUi
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class GiftsFragmentDirections private constructor() {
  private data class ActionGiftsFragmentToGiftDialog(
      val fromScreen: String,
      val giftUi: GiftUi
  ) : NavDirections {
    override val actionId: Int = R.id.action_giftsFragment_to_giftDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        // The check is made on the GiftUi class, not the instance. Parcelable wins if both
        // interfaces apply, and if neither applies, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(GiftUi::class.java)) {
          result.putParcelable("giftUi", this.giftUi as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftUi::class.java)) {
          result.putSerializable("giftUi", this.giftUi as Serializable)
        } else {
          throw UnsupportedOperationException(GiftUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGiftDialogToBottomNavProfile(
      val profileId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_giftDialog_to_bottom_nav_profile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  companion object {
    fun actionGiftsFragmentToGiftDialog(fromScreen: String, giftUi: GiftUi): NavDirections =
        ActionGiftsFragmentToGiftDialog(fromScreen, giftUi)

    fun actionGiftDialogToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionGiftDialogToBottomNavProfile(profileId)

    fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
