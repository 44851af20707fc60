package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.viewmodel.MapViewModel
import com.github.vivchar.rendererrecyclerviewadapter.DefaultDiffCallback
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

/**
 * Diff of the cards of a renderer list: the map's people and event cards are the same item when
 * their ids match, so a changed card is rebound in place; any other card (the images of a new
 * post) is the same item only when it is equal.
 */
class MapUserDiff : DefaultDiffCallback<ViewModel>() {
    override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
        when {
            oldItem is MapViewModel.State.MapUser && newItem is MapViewModel.State.MapUser -> oldItem.id == newItem.id
            oldItem is MapViewModel.State.MapEvent && newItem is MapViewModel.State.MapEvent -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
}
