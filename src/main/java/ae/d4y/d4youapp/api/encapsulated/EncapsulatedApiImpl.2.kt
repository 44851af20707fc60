package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.response.RecoveryResponse
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage
import org.threeten.bp.LocalDate

/**
 * Main API Implementation
 */
class EncapsulatedApiImpl(private val rawApi: RestService) : Api {

    override suspend fun subs(flopiToken: FlopiToken, id: Long, query: String) =
        withRecover(subsRecover, {
            // the fourth groupSub argument keeps its default value
            either(rawApi.groupSub(flopiToken.value, id, query), subsSuccess, subsFailure)
        })

    /**
     * A null invitateCode is passed on as null rather than wrapped as a body.
     */
    override suspend fun signUpGoogle(
        email: String, language: String, deviceId: String, appVersion: String, invitateCode: String?
    ) = withRecover(signUpGoogleRecover, {
        either(
            rawApi.signUpGoogle(
                email.asPlainTextBody(), language.asPlainTextBody(),
                deviceId.asPlainTextBody(), appVersion.asPlainTextBody(), invitateCode?.asPlainTextBody()
            ),
            signUpGoogleSuccess,
            signUpGoogleFailure
        )
    })

    override suspend fun login(
        email: String, password: String, language: String, deviceId: String, appVersion: String
    ) = withRecover(loginRecover, {
        either(
            rawApi.login(
                email.asPlainTextBody(), password.asPlainTextBody(), language.asPlainTextBody(),
                deviceId.asPlainTextBody(), appVersion.asPlainTextBody()
            ),
            loginSuccess,
            loginFailure
        )
    })

    override suspend fun loginGoogle(
        email: String, googleToken: String, language: String, deviceId: String, appVersion: String
    ) = withRecover(loginGoogleRecover, {
        either(
            rawApi.loginGoogle(
                email.asPlainTextBody(), googleToken.asPlainTextBody(), language.asPlainTextBody(),
                deviceId.asPlainTextBody(), appVersion.asPlainTextBody()
            ),
            loginGoogleSuccess,
            loginGoogleFailure
        )
    })

    /**
     * The language comes from getCurrentLanguage at call time, not from a parameter.
     * successOrFailure is used in place of either, so no success or failure mapper applies here.
     */
    override suspend fun sendFcmToken(key: FlopiToken, pushToken: String) =
        withRecover(sendFcmTokenRecover, {
            successOrFailure(
                rawApi.sendFcmToken(
                    key.value.asPlainTextBody(), pushToken.asPlainTextBody(),
                    getCurrentLanguage().asPlainTextBody()
                )
            )
        })

    /**
     * The address is sent as a plain String, not through asPlainTextBody like the login and
     * sign-up fields.
     */
    override suspend fun checkMail(mail: String) =
        withRecover(checkMailRecover, {
            either(
                rawApi.checkMail(mail),
                checkMailSuccess,
                checkMailFailure
            )
        })

    /**
     * Unlike the other calls, this one is not wrapped in withRecover. The raw RecoveryResponse is
     * returned as is, and anything rawApi.restorePassword throws propagates to the caller.
     */
    override suspend fun restorePassword(mail: String): RecoveryResponse {
        return rawApi.restorePassword(mail.asPlainTextBody())
    }

    /**
     * The arguments to updateProfileBlock follow its own order, not this parameter list. Name,
     * email, status and language are all Strings, and showOnMap and privacySettings are both Int?,
     * so swapping any of them still compiles.
     */
    override suspend fun updateProfile(
        token: FlopiToken,
        language: String,
        email: String,
        name: String,
        birthday: LocalDate,
        status: String,
        sex: Gender,
        city: City,
        country: Country,
        avatar: ByteArray,
        orientationId: Long?,
        showOnMap: Int?,
        privacySettings: Int?,
        isShowOnlyFriend: Boolean?
    ) = withRecover(
        updateProfileRecover,
        updateProfileBlock(
            token,
            name,
            sex,
            birthday,
            city,
            country,
            email,
            avatar,
            status,
            orientationId,
            isShowOnlyFriend,
            language,
            showOnMap,
            privacySettings
        )
    )

    override suspend fun getBalance(key: FlopiToken) =
        withRecover(getBalanceRecover, {
            either(
                rawApi.getBalance(key.value),
                getBalanceSuccess,
                getBalanceFailure
            )
        })
}
