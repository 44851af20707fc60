/*
 * Applies a map view-model state to a ready GoogleMap. When the state is not loading and holds
 * users, it joins users and events into one list, with users first, so adapter positions follow
 * that order. It then shows or hides the pages layout, may refill the fragment's adapter, redraws
 * user and event markers, and registers a marker click listener over the joined list.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.viewmodel.MapViewModel
import ae.d4y.d4youapp.viewmodel.MapViewModel.State.MapUserAndEventUi.MapEventUi
import ae.d4y.d4youapp.viewmodel.MapViewModel.State.MapUserAndEventUi.MapUserUi
import android.view.View
import com.google.android.gms.maps.GoogleMap
import timber.log.Timber

class ActivityCreatedMapLambda(
    private val state: MapViewModel.State,
    private val fragment: MapFragment
) :
    (GoogleMap) -> Unit {
    override fun invoke(withMap: GoogleMap) {
        // Nothing is applied while loading or when users is null, so the map keeps its previous
        // markers and click listener.
        if (!state.isLoading) {
            Timber.tag("MAP").w("state isLoading")
            if (state.users != null) {
                val users = state.users!!.users
                val events = state.users!!.events
                val list = (users).plus(events)

                // An empty joined list hides the layout with GONE, so it takes no space.
                fragment.binding.userPagesLayout.visibility = if (list.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The adapter is refilled only when the user clear flag is set. Otherwise its
                // items stay as they were, while the markers below are still updated.
                if (state.users!!.needClearUsers) {
                    fragment.mapUsersAdapter.setItems(list.map {
                        when (it) {
                            is MapUserUi -> {
                                it.mapUser
                            }
                            is MapEventUi -> {
                                it.mapEvent
                            }
                        }
                    })
                }

                // Each marker call gets its own clear flag. For example, needClearUsers true and
                // needClearEvents false treats the user markers and the event markers differently
                // in the same pass.
                fragment.updateUsersMarker(
                    withMap,
                    users.map {
                        when (it) {
                            is MapEventUi -> it.marker
                            is MapUserUi -> it.marker
                        }
                    },
                    state.users!!.needClearUsers
                )

                fragment.updateEventMarker(
                    withMap,
                    events.map {
                        when (it) {
                            is MapEventUi -> it.marker
                            is MapUserUi -> it.marker
                        }
                    },
                    state.users!!.needClearEvents
                )
                Timber.tag("MAP").w("state update")
                // The listener is replaced on every applied state, so clicks resolve against the
                // latest joined list.
                withMap.setOnMarkerClickListener(MapMarkerClickListener(list, fragment, withMap))
            }
        }
    }


}
