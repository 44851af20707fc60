/*
 * Defines a flea-market category that can travel in an Android Parcel, with an optional list of
 * nested categories of the same type. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Nested entries are written and read recursively with the same
 * layout.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class FleaMarketCatDomain(
        val id: Long,
        val title: String,
        val parent: Boolean,
        val icon: String,
        val parents: List<FleaMarketCatDomain>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        // The Boolean is stored as an int, and on reading any non-zero value counts as true.
        parcel.writeInt(if (parent) 1 else 0)
        parcel.writeString(icon)
        // A leading 0/1 flag separates null from a present list. An empty list is written as flag
        // 1 and size 0, so it reads back as empty, not null.
        if (parents == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(parents.size)
            parents.forEach { it.writeToParcel(parcel, flags) }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FleaMarketCatDomain> = object : Parcelable.Creator<FleaMarketCatDomain> {
            override fun createFromParcel(parcel: Parcel): FleaMarketCatDomain {
                return FleaMarketCatDomain(
                        id = parcel.readLong(),
                        title = parcel.readString()!!,
                        parent = parcel.readInt() != 0,
                        icon = parcel.readString()!!,
                        parents = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                            ArrayList<FleaMarketCatDomain>(count).apply {
                                repeat (count) {
                                    // Recursing through CREATOR makes each child read its own
                                    // fields, including its own nested list, starting from the
                                    // current parcel position.
                                    add(CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<FleaMarketCatDomain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
