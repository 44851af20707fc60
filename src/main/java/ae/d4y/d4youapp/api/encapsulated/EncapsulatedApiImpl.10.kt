package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.util.Either

/**
 * Every method forwards to rawApi with token.value and wraps the call in withRecover, each with
 * its own recover value and success and failure handlers.
 */
class EncapsulatedApiImpl(val rawApi: RestService): Api {
    override suspend fun delPhotoFleaMarket(
        token: FlopiToken,
        id: Long,
        idPhoto: Long,
    ): Either<Failure<Unit>, Unit> = withRecover(delPhotoFleaMarketRecover) {
        rawApi.delPhotoFleaMarket(token.value, id, idPhoto).either(
            delPhotoFleaMarketSuccess, delPhotoFleaMarketFailure)
    }

    override suspend fun getTopSearchFleaMarket(
        token: FlopiToken,
        query: String
    ): Either<Failure<Unit>, List<FleaMarketTopSearchDomain>> = withRecover(getTopSearchFleaMarketRecover) {
        rawApi.getTopSearchFleaMarket(token.value, query).either(
            getTopSearchFleaMarketSuccess, getTopSearchFleaMarketFailure)
    }

    override suspend fun getItemFleaMarket(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, List<FleaMarketItemDomain>> = withRecover(getItemFleaMarketRecover) {
        rawApi.getItemFleaMarket(token.value, id).either(
                getItemFleaMarketSuccess, getItemFleaMarketFailure)
    }

    override suspend fun groupSearch(
        token: FlopiToken,
        offset: Int,
        count: Int,
        data: GroupsSearchModel,
        userId: Long?
    ): Either<Failure<Unit>, List<GroupDomain>> = withRecover(groupSearchRecover) {
        // The argument order differs from this method's parameters: data and userId come first,
        // and offset and count come last.
        groupSearchBlock(data, userId, this, token, offset, count)
    }

    override suspend fun meetingList(
        token: FlopiToken,
        offset: Int,
        count: Int,
        pickedCity: PickedCity?,
    ): Either<Failure<Unit>, List<MeetingData>> = withRecover(meetingListRecover) {
        // A null pickedCity sends both cityId and countryId as null.
        rawApi.meetingList(
            token.value,
            offset,
            count,
            cityId = pickedCity?.cityId,
            countryId = pickedCity?.countryId,
        ).either(meetingListSuccess, meetingListFailure)
    }

    override suspend fun meetingGet(
        userId: Long?,
        token: FlopiToken,
        id: Long,
    ): Either<Failure<Unit>, MeetingData> = withRecover(meetingGetRecover) {
        // The success mapping is built from userId, so it can vary with the caller, and userId may
        // be null.
        rawApi.eventsGet(
            token.value,
            id,
        ).either(meetingGetMapper(userId), meetingGetFailure)
    }

    override suspend fun meetingSendComment(
        eventId: Long,
        token: FlopiToken,
        text: String,
        idUserReplay: Long?,
    ): Either<Failure<Unit>, Unit> = withRecover(meetingSendCommentRecover) {
        rawApi.addCommentInEvent(
            token.value,
            eventId,
            text,
            idUserReplay,
        ).either(meetingSendCommentSuccess, meetingSendCommentFailure)
    }

    /**
     * isSub picks the endpoint: true subscribes and false unsubscribes. Each branch has its own
     * recover value and handlers.
     */
    override suspend fun subMeeting(
        apiKey: FlopiToken,
        id: Long,
        isSub: Boolean,
    ): Either<Failure<Unit>, Unit>  = if (isSub) {
        withRecover(subMeetingSubscribeRecover) {
            rawApi.eventSubscribe(
                apiKey.value,
                id,
            ).either(subMeetingSubscribeSuccess, subMeetingSubscribeFailure)
        }
    } else {
        withRecover(subMeetingUnsubscribeRecover) {
            rawApi.eventUnsubscribe(
                apiKey.value,
                id,
            ).either(subMeetingUnsubscribeSuccess, subMeetingUnsubscribeFailure)
        }
    }

}
