/*
 * Binds a MapViewModel.State.MapUser into the map_user_page_item layout for a renderer-based
 * recycler adapter. It fills avatar, name, location and status through a binding of the finder's
 * root view, and sends row clicks to the caller's profileClicks callback.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MapUserPageItemBinding
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.viewmodel.MapViewModel
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class MapUserViewRenderer(
    profileClicks: (MapViewModel.State.MapUser) -> Unit
) : ViewRenderer<MapViewModel.State.MapUser, DefaultViewFinder>(
    R.layout.map_user_page_item,
    MapViewModel.State.MapUser::class.java,
    { item, finder, _ ->
        MapUserPageItemBinding.bind(finder.getRootView()).apply {
            val avatarUri = item.avatar
            // Both branches touch the image, so a reused row with a null avatar doesn't keep the
            // picture it last showed.
            if (avatarUri != null) avatarImageView.load(avatarUri) else avatarImageView.clear()

            nameTextView.text = item.name
            locationTextView.text = item.printableLocation
            statusTextView.text = item.status


            root.setOnClickListener {
                profileClicks(item)
            }
        }
    }
)
