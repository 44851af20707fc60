/*
 * Carries a received gift and converts it to and from an Android Parcel, field by field. The
 * constructor and writeToParcel must use the same order.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable

data class Gift(
        val id: Int,
        val imageUrl: String,
        val senderName: String,
        val idSender: Long?,
        val text: String?
) : Parcelable {
        /**
         * Reads values in the same order writeToParcel writes them. A leading 0 int means idSender
         * was null, so no long follows it.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(imageUrl)
                parcel.writeString(senderName)
                // A nullable Long can't go straight through writeLong, so a 0/1 flag is written
                // first for the constructor to check.
                if (idSender == null) parcel.writeInt(0)
                else{
                        parcel.writeInt(1)
                        parcel.writeLong(idSender)
                }
                parcel.writeString(text)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Gift> {
                override fun createFromParcel(parcel: Parcel): Gift = Gift(parcel)
                override fun newArray(size: Int): Array<Gift?> = arrayOfNulls(size)
        }
}
