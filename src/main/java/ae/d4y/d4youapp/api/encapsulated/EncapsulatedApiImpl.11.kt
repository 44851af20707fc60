package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.MeetingCommentsData
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel
import okhttp3.RequestBody.Companion.toRequestBody

// Each call forwards to the raw REST service and maps its response to an Either,
// turning thrown errors into a failure through withRecover.
class EncapsulatedApiImpl(
    private val rawApi: RestService
) : Api {

    override suspend fun deleteCommentInEvent(
        apiKey: FlopiToken,
        id: Long,
        eventId: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover({ Failure.Unknown(it) }) {
            // The error payload and success body are both reduced to Unit. Callers only learn
            // whether the call succeeded, or get the exception as Failure.Unknown.
            rawApi.deleteCommentInEvent(
                key = apiKey.value,
                commentId = id,
                eventId = eventId,
            )
                .either(
                    { Unit },
                    { Unit }
                )
        }

    override suspend fun updateCommentInEvent(
        apiKey: FlopiToken,
        id: Long,
        eventId: Long,
        comment: String
    ): Either<Failure<Int>, Unit> =
        withRecover({ Failure.Unknown(it) }) {
            // The first either lambda maps the error payload and the second maps the success body.
            // Here the Int error payload is kept so callers can act on it.
            rawApi.updateCommentInEvent(
                key = apiKey.value,
                commentId = id,
                eventId = eventId,
                text = comment
            )
                .either(
                    { it },
                    { Unit }
                )
        }

    override suspend fun likeCommentInEvent(
        apiKey: FlopiToken,
        id: Long,
        eventId: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover({ Failure.Unknown(it) }) {
            rawApi.likeCommentInEvent(
                key = apiKey.value,
                commentId = id,
                eventId = eventId
            )
                .either(
                    { Unit },
                    { Unit }
                )
        }

    override suspend fun complaintMeetingComment(
        apiKey: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover({ Failure.Unknown(it) }) {
            // Same reduction to Unit as for delete, so the specific complaint error is not
            // visible.
            rawApi.complaintCommentEvent(
                key = apiKey.value,
                commentId = id
            )
                .either(
                    { Unit },
                    { Unit }
                )
        }

    override suspend fun complaintMeeting(
        apiKey: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover({ Failure.Unknown(it) }) {
            // The error body is dropped; only success or failure reaches the caller.
            rawApi.eventComplaint(
                key = apiKey.value,
                eventId = id
            )
                .either(
                    { Unit },
                    { Unit }
                )
        }

    override suspend fun deleteMeeting(
        apiKey: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover({ Failure.Unknown(it) }) {
            rawApi.deleteEvent(
                key = apiKey.value,
                eventId = id
            )
                .either(
                    { Unit },
                    { Unit }
                )
        }

    override suspend fun meetingCreate(
        apiKey: FlopiToken,
        data: MakingMeetingModel,
        image: ByteArray?
    ): Either<Failure<Int>, Unit> =
        withRecover({ Failure.Unknown(it) }) {
            // The flag goes out as "1" or "0", and lat and lon as their default Double text. Start
            // date, location and image stay null when absent, and the image is sent as an octet
            // stream.
            rawApi.createEvent(
                key = apiKey.value.toRequestBody(),
                title = data.title.toRequestBody(),
                startDate = data.backendStartDate?.toRequestBody(),
                description = data.description.toRequestBody(),
                lat = data.lat.toString().toRequestBody(),
                lon = data.lon.toString().toRequestBody(),
                location = data.location?.toRequestBody(),
                image = image?.asOctetStreamBody("image", "image"),
                isAllowComment = (if (data.isAllowComment) "1" else "0").toRequestBody(),
            )
                .either(
                    { it },
                    { Unit }
                )
        }

    override suspend fun meetingCommentsGet(
        apiKey: FlopiToken,
        id: Long,
        limit: Int,
        offset: Int
    ): Either<Failure<Unit>, List<MeetingCommentsData>> =
        withRecover({ Failure.Unknown(it) }) {
            // Limit and offset are forwarded unchanged; the error payload is dropped and the
            // comment list is returned as is.
            rawApi.commentsEventGet(
                key = apiKey.value,
                eventId = id,
                limit = limit,
                offset = offset
            )
                .either(
                    { Unit },
                    { it }
                )
        }
}
