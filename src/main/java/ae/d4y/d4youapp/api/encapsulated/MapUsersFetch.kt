/*
 * Requests the users for a map viewport. It turns the filter settings, the map centre, the
 * southwest and northeast corners and the offset and count into plain-text request parts, then
 * calls getMapUsers on the wrapped raw API. The reply goes to either together with MapUsersMapper
 * and MapUsersIntHandler, which yields an Either of a failure or the mapped users.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

import com.google.android.gms.maps.model.LatLng

internal suspend fun mapUsersFetch(
    filter: Filter,
    api: EncapsulatedApiImpl,
    token: FlopiToken,
    mapCenter: LatLng,
    southwest: LatLng,
    northeast: LatLng,
    offset: Int,
    count: Int
): Either<Failure<Unit>, List<MapUserAndEvent>> {
    // A missing interest is sent as the text "null"
    val interestsFor = filter.interestsFor?.number.toString()
    // Age bounds are sent exactly as stored; nothing here checks that ageStart is at most ageEnd.
    val ageStart = filter.ageStart.toString()
    val ageEnd = filter.ageEnd.toString()
    val status = filter.status.number.toString()
    // Unlike the interest, a missing city stays null, so cityId is passed as null rather than as
    // the text "null".
    val city = filter.pickedCity?.cityId

    return api.rawApi.getMapUsers(
        token = token.value.asPlainTextBody(),
        latitude = mapCenter.latitude.toString().asPlainTextBody(),
        longitude = mapCenter.longitude.toString().asPlainTextBody(),
        southwestLatitude = southwest.latitude.toString().asPlainTextBody(),
        southwestLongitude = southwest.longitude.toString().asPlainTextBody(),
        northeastLatitude = northeast.latitude.toString().asPlainTextBody(),
        northeastLongitude = northeast.longitude.toString().asPlainTextBody(),
        offset = offset.asPlainTextBody(),
        count = count.asPlainTextBody(),
        cityId = city?.asPlainTextBody(),
        sex = interestsFor.asPlainTextBody(),
        ageFrom = ageStart.asPlainTextBody(),
        ageTo = ageEnd.asPlainTextBody(),
        isOnline = status.asPlainTextBody(),
    ).either(MapUsersMapper, MapUsersIntHandler)
}
