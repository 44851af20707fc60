/*
 * Models a user profile that Moshi decodes through generated adapters: Info carries identity,
 * counters and settings, Data carries photos, gifts and online state, and Invites nests inside
 * Info. Derived values such as age, location text and avatar are recomputed on every read rather
 * than stored.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

@JsonClass(generateAdapter = true)
data class Profile(
    val info: Info,
    val data: Data
) {
    @JsonClass(generateAdapter = true)
    data class Info(
        val userId: Long,
        val birthday: LocalDate?,
        val name: String,
        val postsCount: Int,
        val gender: Gender,
        val status: String,
        val hasVip: Boolean,
        val city: City?,
        val country: Country?,
        val lastLocation: LatLng?,
        val deletionDt: ZonedDateTime?,
        val verified: Boolean?,
        val friends: Long,
        val checkIn: Long,
        val sub: Long,
        val rating: Long,
        val identity: String,
        val showOnMap: ShowOnMapType,
        val privacySettings: Int,
        val isOnlyFriendVisible: Boolean,
        val isBlocked: Boolean?,
        val isVisible: Boolean?,
        val currency: String?,
        val isFriend: Boolean?,
        val invites: Invites?
    ) {
        /**
         * Counts completed years from birthday to now, so the day before a birthday still gives
         * the lower age; null when birthday is null.
         */
        val age: Int?
            get() = birthday?.let { ChronoUnit.YEARS.between(it, ZonedDateTime.now()).toInt() }

        /**
         * Prefers both names joined as "country, city", falls back to whichever one is present,
         * and yields null when neither is.
         */
        val locationDescription: String? get() = when {
            country != null && city != null -> {
                country.name + ", " + city.name
            }
            country != null -> {
                country.name
            }
            city != null -> {
                city.name
            }
            else -> {
                null
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Data(
        val photos: List<UserImage>,
        val gifts: List<Gift>,
        val isOnline: Boolean,
        val isLiked: Boolean,
        val mail: String?
    ) {
        /**
         * The first photo serves as the avatar; an empty list gives null.
         */
        val avatar: UserImage? get() = photos.firstOrNull()
    }

    @JsonClass(generateAdapter = true)
    data class Invites(
        val count: Int?,
        val link: String?
    )
}
