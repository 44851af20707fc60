/*
 * Carries a gift's id, image, sender name, message and optional sender id across a Parcel, reading
 * the fields back in the order they were written.
 */
package ae.d4y.d4youapp.model.ui

import android.os.Parcel
import android.os.Parcelable

data class GiftUi(
    val id: String,
    val image: String?,
    val sender: String,
    val message: String?,
    val idSender: Long?
) : Parcelable {
    /**
     * The nullable strings rely on readString returning null, while id and sender assert non-null;
     * idSender uses a 0/1 flag then a long, so 42 goes out as 1, 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(sender)
        parcel.writeString(message)
        idSender.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftUi> {
        override fun createFromParcel(parcel: Parcel): GiftUi {
            return GiftUi(parcel)
        }

        override fun newArray(size: Int): Array<GiftUi?> {
            return arrayOfNulls(size)
        }
    }
}
