// Stand-in for Google Play services' maps renderer in this build: the fragment that shows a map.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Its view is the map. [getMapAsync] callbacks run on the main thread once the view exists, in
 * the order they were asked for.
 */
class SupportMapFragment : Fragment() {

    private val main = Handler(Looper.getMainLooper())
    private val waiting = mutableListOf<OnMapReadyCallback>()
    private var mapView: MapCanvasView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapCanvasView(inflater.context).also { mapView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliver()
    }

    override fun onDestroyView() {
        mapView = null
        super.onDestroyView()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        waiting.add(callback)
        if (mapView != null) deliver()
    }

    private fun deliver() {
        main.post {
            val map = mapView?.map ?: return@post
            val ready = waiting.toList()
            waiting.clear()
            ready.forEach { it.onMapReady(map) }
        }
    }
}
