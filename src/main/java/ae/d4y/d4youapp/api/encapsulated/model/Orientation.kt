/*
 * Holds an orientation's id and name and parcels them by hand: writeToParcel writes the id, then
 * the name, and Creator reads them back in that same order.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import android.os.Parcel
import android.os.Parcelable

data class Orientation(
    val id : Long,

    val name : String,
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Orientation> = Creator()
    }

    override fun describeContents() : Int = 0
    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Orientation> {
        override fun createFromParcel(parcel : Parcel) = Orientation(
            id = parcel.readLong(),
            name = parcel.readString()!!)

        override fun newArray(size : Int) = arrayOfNulls<Orientation>(size)
    }
}
