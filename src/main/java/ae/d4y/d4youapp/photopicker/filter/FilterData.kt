/*
 * A Parcelable pair of a file key and its image Uri, written and read as the string first and then
 * the Uri.
 */
package ae.d4y.d4youapp.photopicker.filter

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FilterData(val fileKey: String, val uri: Uri) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileKey)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            // The read order must match writeToParcel, and a null string or Uri in the parcel
            // throws here through the non-null assertions.
            return FilterData(
                parcel.readString()!!,
                parcel.readParcelable(FilterData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }
}
