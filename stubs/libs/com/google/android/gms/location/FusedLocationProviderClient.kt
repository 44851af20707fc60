// Stand-in for Google Play services' fused location in this build: answers from Android's LocationManager.
package com.google.android.gms.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FusedLocationProviderClient internal constructor(context: Context) {

    private val context = context.applicationContext ?: context

    /**
     * The most recent last known location of all the device's providers, or null when none has
     * one. Fails with a SecurityException without a location permission.
     */
    val lastLocation: Task<Location?>
        get() {
            val source = TaskCompletionSource<Location?>()
            if (!hasLocationPermission()) {
                source.setException(SecurityException("needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION"))
                return source.task
            }
            try {
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                source.setResult(
                    manager.allProviders
                        .mapNotNull { manager.getLastKnownLocation(it) }
                        .maxByOrNull { it.time }
                )
            } catch (e: SecurityException) {
                source.setException(e)
            }
            return source.task
        }

    private fun hasLocationPermission() =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
