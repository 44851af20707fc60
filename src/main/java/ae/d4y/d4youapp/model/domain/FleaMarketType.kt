/*
 * Listing kind that parcels itself by constant name, so reading resolves it with valueOf.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable

enum class FleaMarketType : Parcelable {
    BUY, SELL, RENT;


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FleaMarketType> {
        override fun createFromParcel(parcel: Parcel): FleaMarketType {
            // valueOf throws IllegalArgumentException for any name other than BUY, SELL or RENT,
            // and !! throws on a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FleaMarketType?> {
            return arrayOfNulls(size)
        }
    }
}
