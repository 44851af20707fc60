/*
 * Defines the two kinds of map marker payload, a user and an event, as the only subtypes of one
 * sealed base, so a when over MapUserAndEvent needs just these two branches.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.google.android.gms.maps.model.LatLng

sealed class MapUserAndEvent {
    data class MapUser (
        val id: Long,
        val avatarUrl: String?,
        val smallAvatarUrl: String?,
        val location: LatLng,
        val name: String,
        val age: Int?,
        val printableLocation: String,
        val status: String,
        val isVip: Boolean,
    ): MapUserAndEvent()

    data class MapEvent (
        val id: Long,
        val avatarUrl: String?,
        val smallAvatarUrl: String?,
        val address: String?,
        val location: LatLng,
        val name: String,
        val dateStart: String,
        val countSub: Long,
        val status: String,
    ): MapUserAndEvent()
}
