package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.EventSub
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import javax.inject.Inject

/*
 * Account and subscription calls, each sent through the REST service and
 * wrapped in a recovering, either-typed result.
 */
class EncapsulatedApiImpl @Inject constructor(private val rawApi: RestService) : Api {

    override suspend fun signUp(
        email: String,
        password: String,
        language: String,
        deviceId: String,
        appVersion: String
    ): Either<Failure<Unit>, FlopiToken> = withRecover(::signUpRecover) {
        val response = rawApi.signUp(
            email.asPlainTextBody(),
            password.asPlainTextBody(),
            language.asPlainTextBody(),
            deviceId.asPlainTextBody(),
            appVersion.asPlainTextBody()
        )
        // The token is read from the response's success field, and the failure branch is passed on
        // unchanged as the error.
        either(
            response,
            { it.success.asFlopiKey() },
            { Either.Failure(it) }
        )
    }

    override suspend fun signUp2(
        email: String,
        password: String,
        language: String,
        deviceId: String,
        appVersion: String,
        data: RegisterData
    ): Either<Failure<Unit>, FlopiToken> = withRecover(::signUp2Recover) {
        // Building the request and reading the reply happen in signUp2Body, under signUp2Recover.
        signUp2Body(data, email, password, language, deviceId, appVersion)
    }

    /**
     * The numeric id is sent as a plain-text body, like the token.
     */
    override suspend fun deleteAlbumPhoto(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(::deleteAlbumPhotoRecover) { successOrFailure(rawApi.deleteAlbumPhoto(key.value.asPlainTextBody(), id.asPlainTextBody())) }

    override suspend fun changePassword(
        key: FlopiToken,
        oldPass: String,
        newPass: String
    ): Either<Failure<Unit>, Success> =
        withRecover(::changePasswordRecover) { successOrFailure(rawApi.changePassword(key.value.asPlainTextBody(), oldPass.asPlainTextBody(), newPass.asPlainTextBody())) }

    override suspend fun changeIdentify(key: FlopiToken, identify: String): Either<Failure<Unit>, Success> =
        withRecover(::changeIdentifyRecover) { successOrFailure(rawApi.changeIdentity(key.value, identify)) }

    override suspend fun complaintUser(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(::complaintUserRecover) { successOrFailure(rawApi.complaintProfile(key.value, id)) }

    override suspend fun blockUser(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(::blockUserRecover) { successOrFailure(rawApi.blockProfile(key.value, id)) }

    override suspend fun getSubMembers(key: FlopiToken, eventId: Long, query: String): Either<Failure<Unit>, List<EventSub>> =
        withRecover(::getSubMembersRecover) {
            either(
                rawApi.eventSub(key.value, eventId, query),
                { it.asTypedList().map { it.asDomain() } },
                { Either.Failure(it) }
            )
        }

    override suspend fun deleteSub(flopiToken: FlopiToken, uid: Long): Either<Failure<Unit>, Unit> =
        withRecover(::deleteSubRecover) {
            // The reply body is dropped; callers learn only whether removing the sub succeeded.
            either(
                rawApi.deleteSub(flopiToken.value, uid),
                { },
                { Either.Failure(it) }
            )
        }

    override suspend fun approveSub(flopiToken: FlopiToken, uid: Long): Either<Failure<Unit>, Unit> =
        withRecover(::approveSubRecover) {
            // As with deleteSub, only the outcome is kept and the body is ignored.
            either(
                rawApi.approveSub(flopiToken.value, uid),
                { },
                { Either.Failure(it) }
            )
        }
}
