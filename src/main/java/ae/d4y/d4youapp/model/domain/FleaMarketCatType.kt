/*
 * Lists three category kinds as a Parcelable enum. Each value is written to a Parcel as its
 * constant name and restored with valueOf.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

enum class FleaMarketCatType : Parcelable {
    PARENT, SUBCAT, ALL;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FleaMarketCatType> {
        override fun createFromParcel(parcel: Parcel): FleaMarketCatType {
            // valueOf throws IllegalArgumentException if the name read matches no constant. The
            // writer and reader therefore need the same set of constants.
            return FleaMarketCatType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FleaMarketCatType?> {
            return arrayOfNulls(size)
        }
    }
}
