/*
 * Holds a market item's seller profile and lets it be passed between Android components through a
 * Parcel. A parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order. Each nullable number travels as a presence flag
 * followed by its value.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable

data class MarketUser(
    val avatarChangedAt: Long?,
    val avatarUrl: String?,
    val id: Long?,
    val isOnline: Int?,
    val name: String?,
    val sex: Int?,
    val smallAvatarUrl: String?,
    val vip: Int?,
    val vipBg: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a 1 flag plus its value, or as a lone 0 when null;
        // for example, id = 42 writes 1, 42, while id = null writes only 0.
        avatarChangedAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // Strings are written directly, because writeString accepts null.
        parcel.writeString(avatarUrl)
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        isOnline?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        sex?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(smallAvatarUrl)
        vip?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(vipBg)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MarketUser> = object : Parcelable.Creator<MarketUser> {
            override fun createFromParcel(parcel: Parcel): MarketUser {
                // Reads the fields back in constructor order; each flag is read first, so a 0 flag
                // yields null without consuming a value.
                return MarketUser(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MarketUser?> =
                arrayOfNulls(size)
        }
    }
}
