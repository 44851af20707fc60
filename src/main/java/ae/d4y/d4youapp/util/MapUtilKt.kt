/*
 * Treats a null LatLng or the exact 0,0 point as no location, returning null.
 */
package ae.d4y.d4youapp.util

import com.google.android.gms.maps.model.LatLng

val ZERO_LOCATION = LatLng(0.0, 0.0)

fun LatLng?.skipZero() = if (this == null || this == ZERO_LOCATION) null else this
