package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.GroupDetails
import ae.d4y.d4youapp.model.domain.GroupFriend
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Adapts RestService calls to Api. Each call runs inside withRecover with its own recover handler,
 * and its response is mapped to Either through either(success, failure).
 */
internal class EncapsulatedApiImpl(private val rawApi: RestService) : Api {

    override suspend fun meetingEdit(
        apiKey: FlopiToken,
        data: MakingMeetingModel,
        image: ByteArray?,
    ): Either<Failure<Int>, Unit> = withRecover(meetingEditRecover) {
        // All fields go as text bodies: numbers through toString(), and the comment flag as "1" or
        // "0".
        rawApi.updateEvent(
            token = apiKey.value.toRequestBody(),
            id = data.id.toString().toRequestBody(),
            title = data.title.toRequestBody(),
            date = data.backendStartDate?.toRequestBody(),
            description = data.description.toRequestBody(),
            lat = data.lat.toString().toRequestBody(),
            lon = data.lon.toString().toRequestBody(),
            location = data.location?.toRequestBody(),
            image = image?.asOctetStreamBody("image", "image"),
            allowComment = (if (data.isAllowComment) "1" else "0").toRequestBody(),
        ).either(
            success = { },
            failure = meetingEditFailure,
        )
    }

    /**
     * userId is never sent to the server; only groupGetSuccess uses it.
     */
    override suspend fun groupGet(token: FlopiToken, id: Int, userId: Long):
            Either<Failure<Unit>, GroupDetails?> = withRecover(groupGetRecover) {
        rawApi.groupGet(token.value, id).either(
            success = groupGetSuccess(userId),
            failure = groupGetFailure
        )
    }

    override suspend fun groupEdit(
        token: FlopiToken,
        id: Int,
        groupType: Int,
        title: String,
        description: String,
        isPostAllow: Boolean,
        image: ByteArray?,
        listInvite: String?
    ): Either<Failure<Unit>, Unit> = withRecover(groupEditRecover) {
        // The arguments are positional, so their order must match RestService.groupEdit. The image
        // comes before the post flag here, and a null image or invite is passed as null.
        rawApi.groupEdit(
            token.value.toRequestBody(),
            id.toString().toRequestBody(),
            groupType.toString().toRequestBody(),
            title.toRequestBody(),
            description.toRequestBody(),
            image?.asOctetStreamBody("image", "image"),
            if (isPostAllow) "1".toRequestBody() else "0".toRequestBody(),
            listInvite?.toRequestBody()
        ).either(
            success = groupEditSuccess,
            failure = groupEditFailure,
        )
    }

    override suspend fun groupSendInvite(
        token: FlopiToken,
        id: Int,
        listInvite: String?
    ): Either<Failure<Unit>, Unit> = withRecover(groupSendInviteRecover) {
        rawApi.groupSendInvite(
            apiKey = token.value.toRequestBody(),
            groupId = id.toString().toRequestBody(),
            invite = listInvite?.toRequestBody()
        ).either(
            success = groupSendInviteSuccess,
            failure = groupSendInviteFailure
        )
    }

    override suspend fun groupInviteUsers(
        token: FlopiToken,
        id: Int,
        query: String,
        count: Int,
        offset: Int
    ): Either<Failure<Unit>, List<GroupFriend>?> = withRecover(groupInviteUsersRecover) {
        // The arguments are positional and the id comes before the token, unlike the other calls
        // in this class. Swapping them still compiles only if the types line up, so keep this
        // order.
        rawApi.groupInviteUsers(
            id,
            token.value,
            // A blank query is sent as no filter
            query.takeIf { it.isNotBlank() },
            count,
            offset
        ).either(
            success = groupInviteUsersSuccess,
            failure = groupInviteUsersFailure
        )
    }

    override suspend fun groupCreate(
        token: FlopiToken,
        groupType: Int,
        title: String,
        description: String,
        isPostAllow: Boolean,
        image: ByteArray?
    ): Either<Failure<Unit>, Unit> = withRecover(groupCreateRecover) {
        // This has the same layout as groupEdit, without the id and invite list.
        rawApi.groupCreate(
            token.value.toRequestBody(),
            groupType.toString().toRequestBody(),
            title.toRequestBody(),
            description.toRequestBody(),
            image?.asOctetStreamBody("image", "image"),
            if (isPostAllow) "1".toRequestBody() else "0".toRequestBody()
        ).either(
            success = groupCreateSuccess,
            failure = groupCreateFailure,
        )
    }

}
