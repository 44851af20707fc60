package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.CountNewMessages
import ae.d4y.d4youapp.api.encapsulated.model.FlopiBillingResult
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.UpdatePost
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import okhttp3.RequestBody.Companion.toRequestBody

// Suspend API methods for billing, messages, posts and comments. Each method builds
// its request bodies, calls the raw REST service and maps the response into an Either.
class EncapsulatedApiImpl(
    private val rawApi: RestService
) : Api {

    override suspend fun refillLimit(key: FlopiToken): Either<Failure<Unit>, FlopiBillingResult> =
        withRecover({ Failure(Unit) }) {
            // The cast assumes the response data is a FlopiBillingResult. Every failure maps to
            // Failure(Unit), whatever its cause, so callers cannot tell errors apart.
            either(
                rawApi.refillLimit(key.value.asPlainTextBody()),
                { it.data as FlopiBillingResult },
                { Failure(Unit) }
            )
        }

    /**
     * userId is passed as a Long, not wrapped in a text body like the token.
     */
    override suspend fun getAllNewMessages(token: FlopiToken, userId: Long): Either<Failure<Unit>, CountNewMessages> =
        withRecover({ Failure(Unit) }) {
            either(
                rawApi.getAllNewMessages(token.value.asPlainTextBody(), userId),
                { it.data as CountNewMessages },
                { Failure(Unit) }
            )
        }

    /**
     * Unlike the other calls, this one is wrapped in withOptimisticRecover rather than
     * withRecover. A null replyForUserId is passed as a null part.
     */
    override suspend fun addCommentInPost(key: FlopiToken, id: Long, text: String, replyForUserId: Long?): Either<Failure<Unit>, Success> =
        withOptimisticRecover({ Failure(Unit) }) {
            successOrFailure(
                rawApi.addCommentInPost(
                    key.value.asPlainTextBody(), id.asPlainTextBody(), text.asPlainTextBody(), replyForUserId?.asPlainTextBody()
                )
            )
        }

    /**
     * The post id is sent as a plain-text part next to the token.
     */
    override suspend fun removePost(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover({ Failure(Unit) }) {
            successOrFailure(rawApi.removePost(key.value.asPlainTextBody(), id.asPlainTextBody()))
        }

    override suspend fun likeCommentInPost(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover({ Failure(Unit) }) {
            successOrFailure(rawApi.likeCommentInPost(key.value.asPlainTextBody(), id.asPlainTextBody()))
        }

    override suspend fun removeComment(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover({ Failure(Unit) }) {
            successOrFailure(rawApi.removeComment(key.value.asPlainTextBody(), id.asPlainTextBody()))
        }

    /**
     * commentPermission is sent as the text "1" or "0", built with toRequestBody() without a media
     * type, unlike the other text fields. A null image is passed as a null part.
     */
    override suspend fun updatePost(key: FlopiToken, id: Long, text: String, image: ByteArray?, commentPermission: Boolean): Either<Failure<Unit>, UpdatePost> =
        withRecover({ Failure(Unit) }) {
            either(
                rawApi.updatePost(
                    key.value.asPlainTextBody(),
                    id.asPlainTextBody(),
                    text.asPlainTextBody(),
                    image?.asOctetStreamBody("image", "image"),
                    if (commentPermission) "1".toRequestBody() else "0".toRequestBody(),
                ),
                { it.data as UpdatePost },
                { Failure(Unit) }
            )
        }

    override suspend fun complaintPost(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover({ Failure(Unit) }) {
            successOrFailure(rawApi.complaintPost(key.value.asPlainTextBody(), id.asPlainTextBody()))
        }
}
