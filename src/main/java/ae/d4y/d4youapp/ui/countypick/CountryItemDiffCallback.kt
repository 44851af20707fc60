package ae.d4y.d4youapp.ui.countypick

import ae.d4y.d4youapp.model.room.CountryEntity
import androidx.recyclerview.widget.DiffUtil

/**
 * Countries match by id; a row is unchanged while the whole entity is equal.
 */
class CountryItemDiffCallback : DiffUtil.ItemCallback<CountryEntity>() {

    override fun areItemsTheSame(oldItem: CountryEntity, newItem: CountryEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CountryEntity, newItem: CountryEntity): Boolean =
        oldItem == newItem
}
