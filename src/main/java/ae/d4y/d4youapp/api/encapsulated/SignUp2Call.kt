/*
 * Sends the second sign-up step as one multipart request and returns a FlopiToken when it
 * succeeds. Credentials and device details come from the constructor, profile fields come from
 * RegisterData, and each value is wrapped as a plain-text or octet-stream part before
 * rawApi.signUp2 is called.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import org.threeten.bp.ZoneId

internal class SignUp2Call(
    private val data: RegisterData,
    private val impl: EncapsulatedApiImpl,
    private val email: String,
    private val password: String,
    private val language: String,
    private val deviceId: String,
    private val appVersion: String,
) {

    /**
     * When avatar is empty, the avatar argument is null and photos stays empty, because removeAt
     * runs only on a non-empty list.
     */
    suspend operator fun invoke(): Either<Failure<Unit>, FlopiToken> {
        // The first picture is sent as the avatar, the others as extra photos
        val photos = data.avatar.map { file ->
            file.asOctetStreamBody("photos[]", "photos[]")
        }.toMutableList().apply { if (isNotEmpty()) removeAt(0) }

        // Birthday is sent as the epoch seconds of local midnight in the default zone, so the
        // value depends on that zone; the failure branch keeps no detail.
        return impl.rawApi.signUp2(
            email.asPlainTextBody(),
            password.asPlainTextBody(),
            language.asPlainTextBody(),
            deviceId.asPlainTextBody(),
            appVersion.asPlainTextBody(),
            data.name.asPlainTextBody(),
            data.gender.number.asPlainTextBody(),
            data.avatar.firstOrNull()?.asOctetStreamBody("avatar", "avatar"),
            data.city?.let { it.id.asPlainTextBody() },
            data.birthday.atStartOfDay()?.atZone(ZoneId.systemDefault())
                ?.toEpochSecond()?.toString()?.asPlainTextBody(),
            data.referralCode?.asPlainTextBody(),
            photos,
        ).either(
            { FlopiToken(it.key) },
            { },
        )
    }

}
