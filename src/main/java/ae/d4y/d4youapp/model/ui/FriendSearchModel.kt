/*
 * Bundles a search query, its status type, the friend filters and a user id into a Parcelable,
 * nesting the filters' own parcel layout inline.
 */
package ae.d4y.d4youapp.model.ui

import ae.d4y.d4youapp.model.domain.SubStatus

import android.os.Parcel
import android.os.Parcelable

data class FriendSearchModel(
    val query: String,
    val type: SubStatus,
    val filters: FiltersFriends,
    val uid: Long
) : Parcelable {
    /**
     * The enum is restored by name, so valueOf throws if the name is unknown, and a null string
     * fails on the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        SubStatus.valueOf(parcel.readString()!!),
        FiltersFriends.createFromParcel(parcel),
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeString(type.name)
        filters.writeToParcel(parcel, flags)
        parcel.writeLong(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendSearchModel> {
        override fun createFromParcel(parcel: Parcel): FriendSearchModel {
            return FriendSearchModel(parcel)
        }

        override fun newArray(size: Int): Array<FriendSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
