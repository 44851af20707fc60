/*
 * Country value that Android can pass through a Parcel. writeToParcel writes the id and then the
 * name, and Creator reads them back in that same order, so both must change together.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val id: Long,
    val name: String
) : Parcelable {

    /**
     * True only for countries whose id is the NO_ID marker, such as those made by withoutId.
     */
    fun isFake() = id == NO_ID

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Country> {

        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val NO_ID = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()

        fun withoutId(name: String): Country {
            return Country(NO_ID, name)
        }
    }
}
