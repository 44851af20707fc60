/*
 * Animates the given map one zoom level out. As an object, a single shared instance serves every
 * caller.
 */
package ae.d4y.d4youapp.ui.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

object ZoomOutMapLambda :
    (GoogleMap) -> Unit {
    override fun invoke(withMap: GoogleMap) = withMap.animateCamera(CameraUpdateFactory.zoomOut())
}
