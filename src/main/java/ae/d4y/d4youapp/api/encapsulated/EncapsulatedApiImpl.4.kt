package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Event
import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.GiftFlattenItem
import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.InviteHistoryData
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

import com.google.android.gms.maps.model.LatLng

import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Suspending calls for likes, invites, events, gifts and map data. Each call goes
 * through the raw REST service and maps its response into an Either result.
 */
class EncapsulatedApiImpl(
    private val rawApi: RestService
) : Api {

    override suspend fun getLikesPost(
        token: FlopiToken,
        offset: Int,
        count: Int,
        id: Int
    ): Either<Failure<Unit>, List<Post.User>> {
        // The first lambda wraps the error in Failure.Exception. Errors reported through either()
        // become Failure.Server, so callers can tell the two kinds of failure apart.
        return withRecover({ Failure.Exception(it) }) {
            rawApi.getLikesPost(token.value, offset, count, id)
                .either(
                    success = { it },
                    failure = { Failure.Server(it) }
                )
        }
    }

    override suspend fun getInviteLink(
        token: FlopiToken
    ): Either<Failure<Unit>, String> {
        return withRecover({ Failure.Exception(it) }) {
            rawApi.getInviteLink(token.value)
                .either(
                    success = { it },
                    failure = { Failure.Server(it) }
                )
        }
    }

    override suspend fun getInviteHistory(
        token: FlopiToken,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, InviteHistoryData> {
        return withRecover({ Failure.Exception(it) }) {
            rawApi.getInviteHistory(token.value, offset, count)
                .either(
                    success = { it },
                    failure = { Failure.Server(it) }
                )
        }
    }

    override suspend fun getEventsCount(
        token: FlopiToken
    ): Either<Failure<Unit>, Int> {
        return withRecover({ Failure.Exception(it) }) {
            // With no media type argument, toRequestBody() sends the token with no content type,
            // unlike the other multipart calls here, which use asPlainTextBody().
            rawApi.getEventsCount(token.value.toRequestBody())
                .either(
                    success = { it },
                    failure = { Failure.Server(it) }
                )
        }
    }

    override suspend fun getEvents(
        token: FlopiToken,
        count: Int,
        offset: Int
    ): Either<Failure<Unit>, List<Event>> {
        return withRecover({ Failure.Exception(it) }) {
            // This method takes count before offset, unlike getLikesPost and getInviteHistory.
            // Named arguments keep the two from being swapped.
            rawApi.getEvents(
                token = token.value.asPlainTextBody(),
                count = count.asPlainTextBody(),
                offset = offset.asPlainTextBody()
            ).either(
                success = { it },
                failure = { Failure.Server(it) }
            )
        }
    }

    override suspend fun getCategoryGift(
        token: FlopiToken?,
        language: String?
    ): Either<Failure<Unit>, List<GiftFlattenItem>> {
        return withRecover({ Failure.Exception(it) }) {
            // A null token or language is passed on as null, not replaced with a default value.
            rawApi.getCategoryGift(
                access_token = token?.value?.asPlainTextBody(),
                lang = language?.asPlainTextBody()
            ).either(
                success = { it },
                failure = { Failure.Server(it) }
            )
        }
    }

    override suspend fun getMapUsers(
        token: FlopiToken,
        mapCenter: LatLng,
        southwest: LatLng,
        northeast: LatLng,
        offset: Int,
        count: Int,
        filter: Filter
    ): Either<Failure<Unit>, List<MapUserAndEvent>> = withRecover({ Failure.Exception(it) }) {
        // Coordinates go through Double.toString(), which always uses a dot as the decimal point
        // whatever the device locale. Very small values come out in exponent form: 0.0001 becomes
        // "1.0E-4".
        rawApi.getMapUsers(
            token = token.value.asPlainTextBody(),
            lat = mapCenter.latitude.toString().asPlainTextBody(),
            lng = mapCenter.longitude.toString().asPlainTextBody(),
            southWestLat = southwest.latitude.toString().asPlainTextBody(),
            southWestLng = southwest.longitude.toString().asPlainTextBody(),
            northEastLat = northeast.latitude.toString().asPlainTextBody(),
            northEastLng = northeast.longitude.toString().asPlainTextBody(),
            page = offset.asPlainTextBody(),
            count = count.asPlainTextBody(),
            filter = filter
        ).either(
            success = { it },
            failure = { Failure.Server(it) }
        )
    }

    override suspend fun getMapEvent(
        token: FlopiToken,
        mapCenter: LatLng,
        southwest: LatLng,
        northeast: LatLng,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<MapUserAndEvent>> {
        return withRecover({ Failure.Exception(it) }) {
            // Same coordinate encoding as getMapUsers but with no filter. The offset is again sent
            // as page.
            rawApi.getMapEvents(
                token = token.value.asPlainTextBody(),
                lat = mapCenter.latitude.toString().asPlainTextBody(),
                lng = mapCenter.longitude.toString().asPlainTextBody(),
                southWestLat = southwest.latitude.toString().asPlainTextBody(),
                southWestLng = southwest.longitude.toString().asPlainTextBody(),
                northEastLat = northeast.latitude.toString().asPlainTextBody(),
                northEastLng = northeast.longitude.toString().asPlainTextBody(),
                page = offset.asPlainTextBody(),
                count = count.asPlainTextBody()
            ).either(
                success = { it },
                failure = { Failure.Server(it) }
            )
        }
    }
}
