/*
 * Renders one map event item for a RecyclerView adapter. The renderer is registered for the
 * MapEvent class and the map_event_page_item layout, and its bind lambda fills that layout's views
 * from the event and sends taps to profileClicks.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MapEventPageItemBinding
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.viewmodel.MapViewModel
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class MapEventViewRenderer(
    profileClicks: (MapViewModel.State.MapEvent) -> Unit
) : ViewRenderer<MapViewModel.State.MapEvent, DefaultViewFinder>(
    R.layout.map_event_page_item,
    MapViewModel.State.MapEvent::class.java,
    { event, view, _ ->
        with(MapEventPageItemBinding.bind(view.getRootView())) {
            val avatar = event.avatar
            // Because item views are reused, a null avatar calls clear rather than leaving
            // whatever image an earlier bind loaded.
            if (avatar != null) avatarImageView.load(avatar) else avatarImageView.clear()
            nameTextView.text = event.name
            locationTextView.text = event.address
            statusTextView.text = event.startDate
            subCount.text = event.countSub
            // Each bind replaces the listener, so a tap reports the event currently bound to this
            // view.
            root.setOnClickListener {
                profileClicks(event)
            }
        }
    }
)
