/*
 * Carries one flea-market listing between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, must read them back in exactly that order. Nullable address, date and
 * count get a 0/1 presence flag before their value, and the photo list is written as its size
 * followed by each photo.
 */
package ae.d4y.d4youapp.model.domain

import ae.d4y.d4youapp.ui.countypick.PickedCity
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FleaMarketItemDomain(
    val id: Int,
    val title: String,
    val price: String,
    val descriptor: String,
    val address: PickedCity?,
    val phone: String?,
    val data: Long?,
    val images: List<FleaMarketPhotoDomain>,
    val userId: Int,
    val type: FleaMarketType,
    val catId: Long,
    val count: Int? = null,
    val currency: String?,
    val minPrice: Int,
    val maxPrice: Int
) : Parcelable {

    /**
     * Each read here mirrors one write in writeToParcel, so adding or reordering a field means
     * changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<PickedCity>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        MutableList<FleaMarketPhotoDomain>(parcel.readInt()) {
            FleaMarketPhotoDomain.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readInt(),
        FleaMarketType.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()

    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(descriptor)
        // On reading, flag 0 gives null without reading a PickedCity, and any other value makes
        // the constructor read one.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        // phone and currency go straight through writeString, which can encode null, so they need
        // no presence flag.
        parcel.writeString(phone)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(data)
        }
        // The size prefix tells the constructor how many photos to read: 3 is followed by three
        // photo records, and an empty list writes only 0.
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userId)
        type.writeToParcel(parcel, flags)
        parcel.writeLong(catId)
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(currency)
        parcel.writeInt(minPrice)
        parcel.writeInt(maxPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FleaMarketItemDomain> {
        override fun createFromParcel(parcel: Parcel): FleaMarketItemDomain {
            return FleaMarketItemDomain(parcel)
        }

        override fun newArray(size: Int): Array<FleaMarketItemDomain?> {
            return arrayOfNulls(size)
        }
    }
}
