/*
 * Sends a profile update as a multipart request built from mostly optional fields, and turns the
 * reply into an Either of failure or success.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Each non-null value is wrapped as a plain-text part, and each null one is passed on as null. The
 * token, the language and the friends-only flag are always sent, and that flag is 1 only for true,
 * so both false and null send 0. Birthday is sent as the epoch seconds of its start of day in the
 * device's default zone: for example, 2000-01-01 in a UTC zone gives 946684800. The avatar bytes
 * go as an octet-stream part.
 */
internal suspend fun EncapsulatedApiImpl.updateProfileRequest(
    token: FlopiToken,
    name: String?,
    sex: Gender?,
    birthday: LocalDate?,
    area: City?,
    country: Country?,
    email: String?,
    image: ByteArray?,
    status: String?,
    secretId: Long?,
    showOnlyFriends: Boolean?,
    language: String,
    shadowMe: Int?,
    privacySettings: Int?
): Either<Failure<Unit>, Success> =
    // The two parameters following the avatar are left at their defaults.
    rawApi.updateProfile(
        token.value.asPlainTextBody(),
        email?.asPlainTextBody(),
        name?.asPlainTextBody(),
        language.asPlainTextBody(),
        birthday?.atStartOfDay()?.atZone(ZoneId.systemDefault())?.toEpochSecond()?.toString()?.asPlainTextBody(),
        status?.asPlainTextBody(),
        sex?.number?.toString()?.asPlainTextBody(),
        area?.id?.toString()?.asPlainTextBody(),
        area?.name?.asPlainTextBody(),
        country?.id?.asPlainTextBody(),
        country?.name?.asPlainTextBody(),
        image?.asOctetStreamBody("avatar", "avatar"),
        orientationIdPart = secretId?.asPlainTextBody(),
        showOnMap = shadowMe?.asPlainTextBody(),
        privacySettings = privacySettings?.asPlainTextBody(),
        isShowProfileFriend = (if (showOnlyFriends == true) 1 else 0).asPlainTextBody()
    ).successOrFailure()
