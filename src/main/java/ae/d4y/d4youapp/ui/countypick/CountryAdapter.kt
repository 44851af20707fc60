/*
 * Shows a list of CountryEntity rows in a RecyclerView, each holder wrapping an inflated
 * ItemPagingCityBinding whose text field shows the entity's name, while ListAdapter applies list
 * updates through CountryItemDiffCallback.
 */
package ae.d4y.d4youapp.ui.countypick

import ae.d4y.d4youapp.databinding.ItemPagingCityBinding
import ae.d4y.d4youapp.model.room.CountryEntity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class CountryAdapter : ListAdapter<CountryEntity, CountryAdapter.ViewHolder>(CountryItemDiffCallback()) {

    class ViewHolder(val binding: ItemPagingCityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.binding.text.setText(it.name) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false lets the item root take its layout params from
        // the RecyclerView without being added to it, since RecyclerView attaches holder views
        // itself.
        val binding = ItemPagingCityBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
