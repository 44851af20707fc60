/*
 * Parcelable pairing of an item id with an image Uri, so picked photos can travel through bundles
 * and navigation arguments. The id is written before the uri, and the Parcel constructor reads
 * them back in that same order.
 */
package ae.d4y.d4youapp.photopicker.multiselect

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MultiSelectData(val id: String, val uri: Uri) : Parcelable {
    /**
     * Both reads are forced non-null, so a parcel missing either field fails with a
     * NullPointerException instead of producing a partial item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<Uri>(MultiSelectData::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiSelectData> {
        override fun createFromParcel(parcel: Parcel): MultiSelectData {
            return MultiSelectData(parcel)
        }

        override fun newArray(size: Int): Array<MultiSelectData?> {
            return arrayOfNulls(size)
        }
    }
}
