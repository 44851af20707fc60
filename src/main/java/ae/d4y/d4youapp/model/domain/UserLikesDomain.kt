/*
 * Holds a like record (two string ids, an integer like type, an avatar URL) and parcels it by hand
 * through a nested creator exposed as the static CREATOR field.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable

data class UserLikesDomain(
    val id: String,
    val msgId: String,
    val likeType: Int,
    val avatarUrl: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLikesDomain> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(msgId)
        parcel.writeInt(likeType)
        parcel.writeString(avatarUrl)
    }

    class Creator : Parcelable.Creator<UserLikesDomain> {
        /**
         * Each !! throws if its string was read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = UserLikesDomain(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserLikesDomain?> = arrayOfNulls(size)

    }
}
