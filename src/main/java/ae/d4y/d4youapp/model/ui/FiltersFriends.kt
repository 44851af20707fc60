/*
 * Holds the friend search filters as mutable fields and flattens them into a Parcel by hand.
 * writeToParcel and the Parcel constructor must agree field by field, in order. Each optional
 * value goes out as an int flag, 0 for null and 1 otherwise, followed by the value, and the
 * constructor reads the flag before deciding whether to read more. CREATOR lets the platform and
 * other parcelable types rebuild it.
 */
package ae.d4y.d4youapp.model.ui

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.ui.countypick.PickedCity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FiltersFriends(
    var location: PickedCity? = null,
    var interestsForUiPosition: Int = Gender.UNDEFINED.number,
    var statusUiPosition: Int = Filter.Status.ALL.number,
    var ageFrom: Int? = null,
    var ageTo: Int? = null
) : Parcelable {
    /**
     * Reads in write order; for example ageFrom 18 and ageTo null were written as 1, 18, 0, so
     * this reads 1 and then 18, then reads 0 and yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<PickedCity>().createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Location is written as a 0/1 flag followed by the city's own fields. The constructor
        // reads these inline through PickedCity's creator.
        location.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // These two positions are written bare, with no flag, because their type is non-null.
        parcel.writeInt(interestsForUiPosition)
        parcel.writeInt(statusUiPosition)
        ageFrom.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        ageTo.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiltersFriends> {
        override fun createFromParcel(parcel: Parcel): FiltersFriends {
            return FiltersFriends(parcel)
        }

        override fun newArray(size: Int): Array<FiltersFriends?> {
            return arrayOfNulls(size)
        }
    }

}
