/*
 * Carries the map screen's two optional navigation arguments, a LatLng location and an avatar
 * string, between a Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle
 * write both values under the keys "location" and "avatar", and fromBundle and
 * fromSavedStateHandle read them back with the same keys, so the key strings must stay identical
 * in all four methods. A missing key becomes null, so an empty Bundle yields MapFragmentArgs(null,
 * null).
 */
package ae.d4y.d4youapp.ui.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class MapFragmentArgs(
    val location: LatLng? = null,
    val avatar: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Chooses how location is stored by the interface LatLng implements; if it were neither
        // Parcelable nor Serializable, no location entry would be written at all.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putSerializable("location", this.location as Serializable?)
        }
        // putString accepts null, so a null avatar is still written as a present key holding null,
        // and fromBundle reads it back as null.
        result.putString("avatar", this.avatar)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("location", this.location as Serializable?)
        }
        result.set("avatar", this.avatar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // Gives the Bundle this class's loader, which Android uses when it rebuilds Parcelable
            // values such as the location.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val __location : LatLng?
            if (bundle.containsKey("location")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                    Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    // A present key holding null gives a null location, while a value of another
                    // type makes this cast throw ClassCastException.
                    __location = bundle.get("location") as LatLng?
                } else {
                    // Reached only when the location key is present and LatLng is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __location = null
            }
            return MapFragmentArgs(
                    __location,
                    if (bundle.containsKey("avatar")) bundle.getString("avatar") else null
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MapFragmentArgs {
            val __location : LatLng?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                    Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    __location = savedStateHandle["location"]
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __location = null
            }
            return MapFragmentArgs(
                    location = __location,
                    avatar =
                    if (savedStateHandle.contains("avatar")) {
                        savedStateHandle["avatar"]
                    } else {
                        null
                    }
            )
        }
    }
}
