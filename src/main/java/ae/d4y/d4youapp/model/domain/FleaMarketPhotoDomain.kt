/*
 * Holds one listing photo's id and its full and small image strings, parcelled as int, string,
 * string and read back in that same order by the Parcel constructor through CREATOR.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable

data class FleaMarketPhotoDomain(
    val id: Int,
    val image: String,
    val smallImage: String
) : Parcelable {
    /**
     * The !! on each string read throws if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(smallImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FleaMarketPhotoDomain> {
        override fun createFromParcel(parcel: Parcel): FleaMarketPhotoDomain {
            return FleaMarketPhotoDomain(parcel)
        }

        override fun newArray(size: Int): Array<FleaMarketPhotoDomain?> {
            return arrayOfNulls(size)
        }
    }
}
