/*
 * Describes a market listing attached to a chat, with every field nullable, and carries it across
 * an Android Parcel. The nullable Int id and the nested MarketUser each get a 0/1 presence int
 * before them. The strings are written directly.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable

data class MarketChat (
    val id: Int?,
    val title: String?,
    val desc: String?,
    val address: String?,
    val price: String?,
    val currency: String?,
    val photo: String?,
    val smallPhoto: String?,
    val user: MarketUser?
) : Parcelable {
    /**
     * Mirrors the write order in writeToParcel. The user is decoded through MarketUser.CREATOR
     * only when its flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) MarketUser.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * A listing counts as empty when id, title, desc and price are all null. Address, currency,
     * photos and user are ignored, so a listing with only a photo still returns true.
     */
    fun isNull(): Boolean = id == null && title == null && desc == null && price == null

    fun isNotNull(): Boolean = !isNull()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(address)
        parcel.writeString(price)
        parcel.writeString(currency)
        parcel.writeString(photo)
        parcel.writeString(smallPhoto)
        // The user's own data is written right after flag 1, which is where the constructor reads
        // it back.
        if(user == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarketChat> {
        override fun createFromParcel(parcel: Parcel): MarketChat = MarketChat(parcel)
        override fun newArray(size: Int): Array<MarketChat?> = arrayOfNulls(size)
    }

}
