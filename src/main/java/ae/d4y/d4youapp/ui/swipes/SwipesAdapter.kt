/*
 * Shows swipe items as rows. onCreateViewHolder inflates the swipe_item layout, and
 * onBindViewHolder fills each row's text and photo and wires its tap to the listener passed in.
 * The public list is read on every bind and count, so after replacing it the caller must also
 * notify the adapter.
 */
package ae.d4y.d4youapp.ui.swipes

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest

class SwipesAdapter(
    private val callback: OnSwipesClickListener,
    var list: List<SwipeItem> = emptyList(),
    ) : RecyclerView.Adapter<SwipeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder =
        SwipeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.swipe_item, parent, false)
        )

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        list.getOrNull(position)?.also { swipeItem ->
            holder.name.text = when {
                swipeItem.name.isBlank() -> swipeItem.age.orEmpty()
                swipeItem.age.isNullOrBlank() -> swipeItem.name
                else -> "${swipeItem.name}, ${swipeItem.age}"
            }
            holder.city.text = swipeItem.location

            val image = holder.image
            // The image request is queued, so the photo appears after bind returns.
            Coil.imageLoader(image.context).enqueue(
                ImageRequest.Builder(image.context)
                    .data(swipeItem.imageUrl)
                    .target(image)
                    .build()
            )
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener {
                callback.onImageClicked(swipeItem)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    interface OnSwipesClickListener {
        fun onImageClicked(swipeItem: SwipeItem)
    }
}
