/*
 * A map callback that adds a marker at the fragment's location argument, drawn with the given
 * bitmap, and records it in fragment.markers under a random Long key.
 */
package ae.d4y.d4youapp.ui.map

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.random.Random

internal class CreateMarkerMapAction(
    private val fragment: MapFragment,
    private val icon: Bitmap
) : (GoogleMap) -> Unit {

    override fun invoke(withMap: GoogleMap) {
        withMap.addMarker(
            MarkerOptions()
                .position(fragment.args.location!!)
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
        )?.let {
            fragment.markers[Random.nextLong()] = it
        }
    }

}
