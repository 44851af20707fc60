/*
 * Carries a list of picked image Uris between screens as a Parcelable, writing the count and then
 * each Uri, and reading them back in the same order.
 */
package ae.d4y.d4youapp.photopicker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MultipleFilterData(val uri: List<Uri>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many Uris to read back.
        parcel.writeInt(uri.size)
        uri.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleFilterData> {
        override fun createFromParcel(parcel: Parcel): MultipleFilterData {
            val size = parcel.readInt()
            // The list is presized from the stored count, and an empty list round-trips as a count
            // of zero.
            val list = ArrayList<Uri?>(size)
            repeat(size) {
                list.add(parcel.readParcelable(MultipleFilterData::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return MultipleFilterData(list as List<Uri>)
        }

        override fun newArray(size: Int): Array<MultipleFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
