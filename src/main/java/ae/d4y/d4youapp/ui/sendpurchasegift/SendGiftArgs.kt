package ae.d4y.d4youapp.ui.sendpurchasegift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The gift chosen in the catalogue and its recipient, handed to the purchase sheet.
 */
@Parcelize
data class SendGiftArgs(
    val name: String,
    val userId: Long,
    val giftId: Long,
    val giftUrl: String,
    val price: String
) : Parcelable
