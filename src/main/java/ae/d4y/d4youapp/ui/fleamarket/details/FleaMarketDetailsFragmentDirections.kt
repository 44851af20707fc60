/*
 * Builds the navigation directions that lead out of the flea market details screen. Two private
 * data classes implement NavDirections, and each pairs a fixed action id with a Bundle built from
 * its own fields. Callers can only create them through the companion factory functions, which
 * return them typed as NavDirections. A third factory simply forwards to the profile action
 * defined in TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.fleamarket.details

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.domain.FleaMarketType
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class FleaMarketDetailsFragmentDirections private constructor() {
  private data class ActionFleaMarketDetailsFragmentToChatFragment(
    val chatId: Long,
    val buddyAvatar: String? = null,
    val buddyName: String? = null,
    val messageAfterMatch: String? = null,
    val isFleaMerket: Boolean = false,
    val marketId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_fleaMarketDetailsFragment_to_chatFragment

    /**
     * A new Bundle is built on every read. Omitted strings are stored as null, and marketId keeps
     * -1 when the caller passes nothing.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        result.putString("buddyAvatar", this.buddyAvatar)
        result.putString("buddyName", this.buddyName)
        result.putString("messageAfterMatch", this.messageAfterMatch)
        result.putBoolean("isFleaMerket", this.isFleaMerket)
        result.putInt("marketId", this.marketId)
        return result
      }
  }

  private data class ActionFleaMarketDetailsFragmentToFleaMarketCreateAdFragment(
    val type: FleaMarketType,
    val catId: Long,
    val `data`: CreateFleaMarketModel? = null,
    val adId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_fleaMarketDetailsFragment_to_fleaMarketCreateAdFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the class, not the value, so the same branch is taken for every
        // FleaMarketType. If that class implements neither interface, reading arguments throws
        // instead of returning a partial bundle.
        if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(FleaMarketType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("catId", this.catId)
        // Unlike type, this has no throwing else branch: if CreateFleaMarketModel implements
        // neither interface, the "data" key is left out. A null data passes the nullable cast and
        // is stored as null.
        if (Parcelable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        result.putLong("adId", this.adId)
        return result
      }
  }

  companion object {
    public fun actionFleaMarketDetailsFragmentToChatFragment(
      chatId: Long,
      buddyAvatar: String? = null,
      buddyName: String? = null,
      messageAfterMatch: String? = null,
      isFleaMerket: Boolean = false,
      marketId: Int = -1,
    ): NavDirections = ActionFleaMarketDetailsFragmentToChatFragment(chatId, buddyAvatar, buddyName,
        messageAfterMatch, isFleaMerket, marketId)

    public fun actionFleaMarketDetailsFragmentToFleaMarketCreateAdFragment(
      type: FleaMarketType,
      catId: Long,
      `data`: CreateFleaMarketModel? = null,
      adId: Long = -1L,
    ): NavDirections = ActionFleaMarketDetailsFragmentToFleaMarketCreateAdFragment(type, catId,
        data, adId)

    /**
     * Lets callers of this class reach the profile tab through the global action.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
