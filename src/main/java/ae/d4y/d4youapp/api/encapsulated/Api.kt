/*
 * Declares the suspending contract the app uses to talk to its back end. Each call returns an
 * Either: one side is a Failure with an error payload, the other is the result. restorePassword is
 * the only exception. The sign-up calls return a FlopiToken, and every call except login, sign-up,
 * mail check, password recovery and the orientation, country and city lookups takes one. The
 * Failure payload depends on the feature: Unit for most calls, Int for flea-market and meeting
 * creation or edits and event-comment updates, SwipeError for swiping, and BoostError for boost
 * expiry.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.BoostError
import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.CountNewMessages
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.Event
import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiBillingResult
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.GiftFlattenItem
import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.encapsulated.model.SuccessfulLogin
import ae.d4y.d4youapp.api.encapsulated.model.SwipeError
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.api.encapsulated.model.SwipeLike
import ae.d4y.d4youapp.api.encapsulated.model.UpdatePost
import ae.d4y.d4youapp.api.encapsulated.model.WalletToken
import ae.d4y.d4youapp.api.encapsulated.model.WhoLikeYou
import ae.d4y.d4youapp.api.response.BlackListData
import ae.d4y.d4youapp.api.response.EventSub
import ae.d4y.d4youapp.api.response.FleaMarketItem
import ae.d4y.d4youapp.api.response.GetCommentsForPostResponseItem
import ae.d4y.d4youapp.api.response.GroupDetails
import ae.d4y.d4youapp.api.response.GroupSub
import ae.d4y.d4youapp.api.response.InviteHistoryData
import ae.d4y.d4youapp.api.response.MeetingCommentsData
import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.api.response.RecoveryResponse
import ae.d4y.d4youapp.api.response.SwipeCount
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.model.domain.GroupFriend
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.recycler.paging.PostType
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel

import com.google.android.gms.maps.model.LatLng

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * The FlopiToken parameter goes by token, key, apiKey or flopiToken, and it is usually but not
 * always first. Read each signature before calling positionally.
 */
interface Api {
    /**
     * login and loginGoogle return SuccessfulLogin, not the bare FlopiToken the sign-up calls give
     * back. Language, device id and app version are all plain Strings, so swapping them still
     * compiles.
     */
    suspend fun login(email: String, password: String, language: String, deviceId: String, appVersion: String): Either<Failure<Unit>, SuccessfulLogin>
    suspend fun loginGoogle(email: String, googleToken: String, language: String, deviceId: String, appVersion: String): Either<Failure<Unit>, SuccessfulLogin>
    suspend fun signUp(email: String, password: String, language: String, deviceId: String, appVersion: String): Either<Failure<Unit>, FlopiToken>
    /**
     * Same arguments as signUp, plus a RegisterData with the extra registration fields.
     */
    suspend fun signUp2(email: String, password: String, language: String, deviceId: String, appVersion: String, data: RegisterData): Either<Failure<Unit>, FlopiToken>
    /**
     * Google sign-up takes no password, and the invite code is nullable.
     */
    suspend fun signUpGoogle(email: String, language: String, deviceId: String, appVersion: String,invitateCode: String?): Either<Failure<Unit>, FlopiToken>
    suspend fun checkMail  (mail: String) : Either<Failure<Unit>, Boolean>
    /**
     * Returns RecoveryResponse directly rather than an Either, so callers have no Failure branch
     * to match here.
     */
    suspend fun restorePassword  (mail: String) : RecoveryResponse

    /**
     * Only token and language are required. email and every later parameter default to null, so
     * call sites name just the fields they pass.
     */
    suspend fun updateProfile (
        token : FlopiToken,
        language: String,
        email: String? = null,
        name: String? = null,
        birthday: LocalDate? = null,
        status: String? = null,
        sex: Gender? = null,
        city: City? = null,
        country: Country? = null,
        avatar: ByteArray? = null,
        orientationId: Long? = null,
        showOnMap: Int? = null,
        privacySettings: Int? = null,
        isShowOnlyFriend: Boolean? = null,
    ) : Either<Failure<Unit>, Success>

    /**
     * uploadAlbum sends several photos at once, each as its own byte array. deleteAlbumPhoto
     * removes one photo by its id.
     */
    suspend fun uploadAlbum  (token: FlopiToken, photos: List<ByteArray>) : Either<Failure<Unit>, Success>
    suspend fun deleteAlbumPhoto  (key: FlopiToken,id: Long) : Either<Failure<Unit>, Success>

    /**
     * Paging here is offset then count. Some other calls take count then offset, and since both
     * are Int a swap compiles without warning.
     */
    suspend fun fleaMarket  (token: FlopiToken,offset: Int, count: Int, fleaMarketFiltersModel: FleaMarketFiltersModel) : Either<Failure<Unit>, List<FleaMarketItemDomain>>
    suspend fun myFleaMarket  (token: FlopiToken, offset: Int, count: Int) : Either<Failure<Unit>, List<FleaMarketItemDomain>>
    suspend fun getTopSearchFleaMarket  (token: FlopiToken, query: String) : Either<Failure<Unit>, List<FleaMarketTopSearchDomain>>
    /**
     * catId is nullable, so the same call serves both a top-level request and one scoped to a
     * category.
     */
    suspend fun fleaMarketCat  (token: FlopiToken, type: String, catId: Long?) : Either<Failure<Unit>, List<FleaMarketCatDomain>>
    /**
     * Returns a list even though it is looked up by a single item id.
     */
    suspend fun getItemFleaMarket  (token: FlopiToken, id: Long ) : Either<Failure<Unit>, List<FleaMarketItemDomain>>
    suspend fun addPhotoFleaMarket  (token: FlopiToken,id: Long  , photo: List<ByteArray> ) : Either<Failure<Unit>, Unit>
    /**
     * Fails with an Int payload and succeeds with response-layer FleaMarketItem objects, not the
     * domain type the other flea-market calls return.
     */
    suspend fun createFleaMarket  (token: FlopiToken, data: CreateFleaMarketModel, photos: List<ByteArray> ) : Either<Failure<Int>, List<FleaMarketItem>>
    /**
     * Takes no photos. Photos of an existing item are changed through addPhotoFleaMarket and
     * delPhotoFleaMarket, using the item id and the photo id.
     */
    suspend fun editFleaMarket  (token: FlopiToken, data: CreateFleaMarketModel, id: Long) : Either<Failure<Int>, List<FleaMarketItem>>
    suspend fun delPhotoFleaMarket  (token: FlopiToken, id: Long, idPhoto: Long) : Either<Failure<Unit>, Unit>
    suspend fun delFleaMarket  (token: FlopiToken, id: Long) : Either<Failure<Unit>, Unit>
    suspend fun complaintFleaMarket  (token: FlopiToken, id: Long) : Either<Failure<Unit>, Unit>

    suspend fun changePassword(key: FlopiToken,oldPass: String, newPass: String) : Either<Failure<Unit>, Success>
    suspend fun changeIdentify(key: FlopiToken,identify: String) : Either<Failure<Unit>, Success>

    /**
     * userId and filter are both nullable, so one call covers requests with or without either of
     * them.
     */
    suspend fun getAllPosts(key: FlopiToken,offset: Int, count: Int,userId: Long?,filter: Filter?) : Either<Failure<Unit>, List<Post>>
    suspend fun getCommentsForPost(key: FlopiToken,postId: Long,offset: Int, count: Int) : Either<Failure<Unit>, List<GetCommentsForPostResponseItem>>
    suspend fun getLikesList(token: FlopiToken) : Either<Failure<Unit>, List<WhoLikeYou>>

    suspend fun blackList(flopiToken: FlopiToken) : Either<Failure<Unit>, List<BlackListData>>
    /**
     * The user id here is Int, while deleteSub, approveSub and unsubscribe take a Long uid.
     */
    suspend fun removeFromBlackList(flopiToken: FlopiToken, uid: Int) : Either<Failure<Unit>, Unit>

    suspend fun subMeeting(apiKey: FlopiToken, id: Long, isSub: Boolean): Either<Failure<Unit>, Unit>

    /**
     * subs narrows the subscriber list for the given id by a query string.
     */
    suspend fun subs(apiKey: FlopiToken, id: Long, query: String): Either<Failure<Unit>, List<GroupSub>>

    suspend fun deleteSub(apiKey: FlopiToken, uid: Long): Either<Failure<Unit>, Unit>

    suspend fun approveSub(flopiToken: FlopiToken, uid: Long): Either<Failure<Unit>, Unit>

    suspend fun getProfile(token : FlopiToken, userId: Long, language: String) : Either<Failure<Unit>, Profile>
    suspend fun getOrientations(language: String) : Either<Failure<Unit>, List<Orientation>>
    suspend fun getCountries(language: String, query: String? = null, offset: Int = 0, count : Int = 300) : Either<Failure<Unit>, List<Country>>
    suspend fun getCities (countryId: Long, language: String, query: String? = null, offset: Int = 0, count : Int = 200) : Either<Failure<Unit>, List<City>>
    /**
     * getSwipeUsers is the replacement without count or offset, and it reports failures as
     * SwipeError instead of Unit.
     */
    @Deprecated("Back-end ignores count and offset params")
    suspend fun getSwipesUsersPaged (token: FlopiToken, count: Int, offset: Int, filter: Filter) : Either<Failure<Unit>, List<SwipeItem>>

    /**
     * refill orders its strings as productId, amount, transactionId, purchaseToken. buyBoost and
     * autoSubscribe instead take transactionId, receipt, productId, all Strings, so a wrong order
     * is not caught by the compiler.
     */
    suspend fun refill (flopiToken: FlopiToken, productId: String, amount: Int, transactionId: String, purchaseToken: String) : Either<Failure<Unit>, FlopiBillingResult>
    suspend fun buyBoost (flopiToken: FlopiToken, transactionId: String, receipt: String, productId: String) : Either<Failure<Unit>, Success>
    suspend fun autoSubscribe (flopiToken: FlopiToken, transactionId: String, receipt: String, productId: String) : Either<Failure<Unit>, Success>
    /**
     * The balance arrives as a String, not a number.
     */
    suspend fun getBalance(key: FlopiToken) : Either<Failure<Unit>, String>

    /**
     * Paging here is count then offset, the reverse of fleaMarket. getEventsCount returns the
     * total as an Int.
     */
    suspend fun getEvents(token: FlopiToken, count: Int, offset: Int) : Either<Failure<Unit>, List<Event>>
    suspend fun getEventsCount(token: FlopiToken) : Either<Failure<Unit>, Int>
    /**
     * Produces the WalletToken that sendGift takes as its first argument, so sending a gift needs
     * this call first for the given wallet and amount.
     */
    suspend fun getKeyGenerate(key: FlopiToken, walletId: Long, amount: Int) : Either<Failure<Unit>, WalletToken>
    /**
     * The FlopiToken is fourth here, not first, and the text is optional. Success carries a
     * FlopiBillingResult like refill.
     */
    suspend fun sendGift(walletToken: WalletToken, whom: Long, giftId: Long, flopiToken: FlopiToken, isAnonGift: Boolean, text: String?) : Either<Failure<Unit>, FlopiBillingResult>
    suspend fun deleteGift(giftId: Long, flopiToken: FlopiToken) : Either<Failure<Unit>, Success>
    suspend fun getAllNewMessages(token: FlopiToken,  userId: Long) : Either<Failure<Unit>, CountNewMessages>
    suspend fun addCommentInPost(key: FlopiToken, id: Long, text: String, replyForUserId: Long?) : Either<Failure<Unit>, Success>
    suspend fun removeComment(key: FlopiToken, id: Long) : Either<Failure<Unit>, Success>
    /**
     * getPost needs a PostType alongside the id to fetch the right kind of post.
     */
    suspend fun getPost(key: FlopiToken, postId: Long, postType: PostType) : Either<Failure<Unit>, Post>
    suspend fun likeCommentInPost(key: FlopiToken, id: Long) : Either<Failure<Unit>, Success>
    /**
     * Event-comment likes and deletes need both the comment id and its event id. They return Unit
     * instead of Success.
     */
    suspend fun likeCommentInEvent(apiKey: FlopiToken, id: Long, eventId: Long) : Either<Failure<Unit>, Unit>
    suspend fun deleteCommentInEvent(apiKey: FlopiToken, id: Long, eventId: Long) : Either<Failure<Unit>, Unit>
    suspend fun complaintPostComment(key: FlopiToken, id: Long) : Either<Failure<Unit>, Success>
    suspend fun likePost(token: FlopiToken, id: Long) : Either<Failure<Unit>, Success>
    suspend fun complaintUser(key: FlopiToken, id: Long) : Either<Failure<Unit>, Success>
    suspend fun complaintPost(key: FlopiToken, id: Long) : Either<Failure<Unit>, Success>
    /**
     * The post id here is Int, while getPost, likePost and removePost take Long.
     */
    suspend fun getLikesPost(token: FlopiToken, offset: Int, count: Int, id: Int) : Either<Failure<Unit>, List<Post.User>>
    /**
     * createPost accepts a null image and returns the created Post. createGroupPost requires image
     * bytes and returns Unit.
     */
    suspend fun createPost(key: FlopiToken,text: String, image: ByteArray?,commentPermission: Boolean) : Either<Failure<Unit>, Post>
    suspend fun createGroupPost(token: FlopiToken, text: String, images: ByteArray, groupId: Long, commentPermission: Boolean) : Either<Failure<Unit>, Unit>
    /**
     * text and image are nullable, and success yields an UpdatePost rather than a full Post.
     */
    suspend fun updatePost(key: FlopiToken,id: Long,text: String?, image: ByteArray?,commentPermission: Boolean) : Either<Failure<Unit>, UpdatePost>
    /**
     * Unlike the other event-comment calls, this one fails with an Int payload.
     */
    suspend fun updateCommentInEvent(apiKey: FlopiToken, id: Long, eventId: Long, comment: String) : Either<Failure<Int>, Unit>
    suspend fun removePost(key: FlopiToken,id: Long) : Either<Failure<Unit>, Success>
    suspend fun getSubMembers(key: FlopiToken,eventId: Long, query: String) : Either<Failure<Unit>, List<EventSub>>
    suspend fun blockUser(key: FlopiToken, id: Long) : Either<Failure<Unit>, Success>
    /**
     * Success returns a String for the uploaded photo.
     */
    suspend fun uploadMessagePhoto(token: FlopiToken, photo: ByteArray) : Either<Failure<Unit>, String>
    suspend fun sendFcmToken(key: FlopiToken, pushToken: String) : Either<Failure<Unit>, Success>
    /**
     * deleteAccount returns a String on success, and cancelDelete is the matching call to reverse
     * it.
     */
    suspend fun deleteAccount(flopiToken: FlopiToken) : Either<Failure<Unit>, String>
    suspend fun unsubscribe(flopiToken: FlopiToken, uid: Long) : Either<Failure<Unit>, Unit>
    suspend fun cancelDelete(flopiToken: FlopiToken) : Either<Failure<Unit>, Unit>

    /**
     * The visible map area is given as a center plus southwest and northeast corners. getMapUsers
     * applies a Filter, getMapEvent does not, and both return MapUserAndEvent lists.
     */
    suspend fun getMapUsers (token: FlopiToken,
                             mapCenter: LatLng,
                             southwest: LatLng,
                             northeast: LatLng,
                             offset: Int,
                             count: Int,
                             filter: Filter ) : Either<Failure<Unit>, List<MapUserAndEvent>>

    suspend fun getMapEvent (
        token: FlopiToken,
        mapCenter: LatLng,
        southwest: LatLng,
        northeast: LatLng,
        offset: Int,
        count: Int
    ) : Either<Failure<Unit>, List<MapUserAndEvent>>

    /**
     * Sends a single LatLng as the user's map position.
     */
    suspend fun setMapPosition (token: FlopiToken, position: LatLng) : Either<Failure<Unit>, Success>

    /**
     * Swipe-related calls share SwipeError as their failure type, except refillLimit, which uses
     * Unit.
     */
    suspend fun getSwipeUsers(token: FlopiToken, filter: Filter ) : Either<Failure<SwipeError>,List<SwipeItem>>
    suspend fun checkLimit(token : FlopiToken) : Either<Failure<SwipeError>,SwipeCount>
    suspend fun refillLimit(key: FlopiToken) : Either<Failure<Unit>,FlopiBillingResult>
    /**
     * The expiry is nullable, so a successful result may still carry no date.
     */
    suspend fun getBoostExpire(flopiToken: FlopiToken) : Either<Failure<BoostError>,ZonedDateTime?>
    suspend fun skipUser(token : FlopiToken, userId: Long) : Either<Failure<SwipeError>,Success>

    /**
     * like and super-like return the same SwipeLike result type and differ only by call.
     */
    suspend fun likeUser(token : FlopiToken, userId: Long) : Either<Failure<SwipeError>,SwipeLike>
    suspend fun superLikeUser(token : FlopiToken, userId: Long) : Either<Failure<SwipeError>,SwipeLike>
    suspend fun getCategoryGift (token: FlopiToken, language: String) : Either<Failure<Unit>, List<GiftFlattenItem>>

    /**
     * Group ids are Int in complaintGroup, groupEdit, groupGet, delGroup and the invite calls.
     * groupRequest, confirmRequestGroup and groupFriends take a Long id.
     */
    suspend fun complaintGroup (
        token: FlopiToken,
        id: Int
    ) : Either<Failure<Unit>, Unit>

    /**
     * meetingCreate and meetingEdit share one signature: a MakingMeetingModel plus optional image
     * bytes. Both fail with an Int payload.
     */
    suspend fun meetingCreate(
        apiKey: FlopiToken,
        data: MakingMeetingModel,
        bytes: ByteArray?
    ): Either<Failure<Int>, Unit>

    suspend fun meetingEdit(
        apiKey: FlopiToken,
        data: MakingMeetingModel,
        bytes: ByteArray?
    ): Either<Failure<Int>, Unit>

    suspend fun getInviteHistory(
        token: FlopiToken,
        offset: Int,
        count: Int
    ) : Either<Failure<Unit>, InviteHistoryData>

    suspend fun getInviteLink (
        token: FlopiToken
    ) : Either<Failure<Unit>, String>

    suspend fun deleteMeeting (
        apiKey: FlopiToken,
        id: Long
    ) : Either<Failure<Unit>, Unit>

    /**
     * eventId comes before the token here, and the user being replied to is optional.
     */
    suspend fun meetingSendComment(
        eventId: Long,
        token : FlopiToken,
        text : String,
        idUserReplay: Long?
    ) : Either<Failure<Unit>, Unit>

    suspend fun complaintMeeting (
        apiKey: FlopiToken,
        id: Long
    ) : Either<Failure<Unit>, Unit>

    suspend fun complaintMeetingComment (
        apiKey: FlopiToken,
        id: Long
    ) : Either<Failure<Unit>, Unit>

    /**
     * The nullable userId comes first and the token second, unlike most calls.
     */
    suspend fun meetingGet(
        userId: Long?,
        token : FlopiToken,
        id : Long
    ) : Either<Failure<Unit>, MeetingData>

    /**
     * confirmFriend and unconfirmFriend have identical signatures. searchUsers is the same minus
     * userId, so they can be swapped by mistake without a compile error.
     */
    suspend fun confirmFriend(
        flopiToken: FlopiToken,
        query: String,
        count: Int,
        offset: Int,
        userId: Long?,
        filters: FiltersFriends
    ) : Either<Failure<Unit>, List<Friend>>

    suspend fun groupRequest(
        token: FlopiToken,
        id: Long,
        query: String
    ) : Either<Failure<Unit>, List<Friend>>

    /**
     * groupCreate returns Unit, not the new group. groupEdit adds the group id and an optional
     * invite list passed as one String.
     */
    suspend fun groupCreate(
        token: FlopiToken,
        groupType: Int,
        title: String,
        description: String,
        isPostAllow: Boolean,
        toBytes: ByteArray?
    ): Either<Failure<Unit>, Unit>

    suspend fun groupEdit(
        token: FlopiToken,
        id: Int,
        groupType: Int,
        title: String,
        description: String,
        isPostAllow: Boolean,
        toBytes: ByteArray?,
        listInvite: String?
    ): Either<Failure<Unit>, Unit>

    suspend fun groupSearch(
        token: FlopiToken,
        offset: Int,
        count: Int,
        data: GroupsSearchModel,
        userId: Long?
    ): Either<Failure<Unit>, List<GroupDomain>>

    /**
     * userId is required here, while groupSearch takes it as nullable.
     */
    suspend fun groupGet(
        token: FlopiToken,
        id: Int,
        userId: Long
    ): Either<Failure<Unit>, GroupDetails>

    /**
     * pickedCity is nullable, so meetings can be listed with or without a city.
     */
    suspend fun meetingList(
        token: FlopiToken,
        offset: Int,
        count: Int,
        pickedCity: PickedCity?
    ) : Either<Failure<Unit>, List<MeetingData>>

    suspend fun confirmRequestGroup (
        token: FlopiToken,
        id: Long,
        type: Int,
        idUser: Long?
    ) : Either<Failure<Unit>, Unit>

    suspend fun delGroup (
        token: FlopiToken,
        id: Int
    ) : Either<Failure<Unit>, Unit>

    suspend fun delGroupPost (
        token: FlopiToken,
        id: Int,
        idGroup: Int
    ) : Either<Failure<Unit>, Unit>

    /**
     * This call names its page size limit and puts it before offset.
     */
    suspend fun meetingCommentsGet(
        apiKey: FlopiToken,
        id: Long,
        limit: Int,
        offset: Int
    ) : Either<Failure<Unit>, List<MeetingCommentsData>>

    suspend fun groupInviteUsers(
        token: FlopiToken,
        id: Int,
        query: String,
        count: Int,
        offset: Int
    ) : Either<Failure<Unit>, List<GroupFriend>>

    /**
     * Invitees go in as a single String, not a list.
     */
    suspend fun groupSendInvite (
        token: FlopiToken,
        id: Int,
        listInvite: String
    ) : Either<Failure<Unit>, Unit>

    suspend fun groupFriends (
        token: FlopiToken,
        id: Long,
        query: String,
        count: Int,
        offset: Int
    ) : Either<Failure<Unit>, List<Friend>>

    /**
     * Returns GroupDetails, the same type as groupGet, so the caller gets the group state after
     * the subscription change.
     */
    suspend fun subGroup(
        token: FlopiToken,
        idUser: Long,
        idGroup: Int,
        isSub: Boolean
    ) : Either<Failure<Unit>, GroupDetails>

    suspend fun unconfirmFriend(
        flopiToken: FlopiToken,
        query: String,
        count: Int,
        offset: Int,
        userId: Long?,
        filters: FiltersFriends
    ) : Either<Failure<Unit>, List<Friend>>

    suspend fun searchUsers(
        flopiToken: FlopiToken,
        query: String,
        count: Int,
        offset: Int,
        filters: FiltersFriends
    ) : Either<Failure<Unit>, List<Friend>>

    /**
     * addFriend takes a Long user id and returns nothing on success.
     */
    suspend fun addFriend(
        flopiToken: FlopiToken,
        uid: Long
    ) : Either<Failure<Unit>, Unit>


}
