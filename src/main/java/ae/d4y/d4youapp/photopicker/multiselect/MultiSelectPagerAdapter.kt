/*
 * Shows a list of MultiSelectData as image pages. ListAdapter diffs each submitted list with
 * MultiSelectDiffCallback. onCreateViewHolder inflates one binding per holder through
 * ViewHolder.from. onBindViewHolder passes the item to bind, which loads its uri into the image
 * view with Coil and sends clicks to the adapter's onClicked callback.
 */
package ae.d4y.d4youapp.photopicker.multiselect

import ae.d4y.d4youapp.databinding.FragmentMultiSelectPagerBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest

class MultiSelectPagerAdapter(private val onClicked: (MultiSelectData) -> Unit) :
    ListAdapter<MultiSelectData, MultiSelectPagerAdapter.ViewHolder>(MultiSelectDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, onClicked)
    }


    class ViewHolder private constructor(
        private val binding: FragmentMultiSelectPagerBinding,
        private val onClicked: (MultiSelectData) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MultiSelectData) {
            // Coil's shared image loader comes from the view's context, and the request's target
            // is the same view, so the image lands in the view that asked for it.
            val imageLoader = Coil.imageLoader(binding.multiSelectPagerPic.context)
            val imageRequest =
                ImageRequest.Builder(binding.multiSelectPagerPic.context)
                    .data(item.uri)
                    .target(binding.multiSelectPagerPic)
                    .build()
            imageLoader.enqueue(imageRequest)
            // The listener is set again on each bind, so a recycled holder reports the item it
            // shows now, not the first item it was bound to.
            binding.multiSelectPagerPic.setOnClickListener {
                onClicked(item)
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onClicked: (MultiSelectData) -> Unit
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(
                    FragmentMultiSelectPagerBinding.inflate(layoutInflater, parent, false),
                    onClicked
                )
            }
        }
    }

    class MultiSelectDiffCallback : DiffUtil.ItemCallback<MultiSelectData>() {


        override fun areItemsTheSame(
            oldItem: MultiSelectData,
            newItem: MultiSelectData
        ): Boolean {
            // Identity is the id alone. RepositoryFilter uses list indices as ids, so an item
            // whose uri changes still counts as the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MultiSelectData,
            newItem: MultiSelectData
        ): Boolean {
            // Contents are compared by uri string, so an update that gives an existing id a new
            // uri rebinds that row in place.
            return oldItem.uri.toString() == newItem.uri.toString()
        }

    }
}
