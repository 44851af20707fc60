/*
 * Adapts the raw RestService to the Api interface and turns server response objects into domain
 * models. Most overrides convert their arguments into what the matching rawApi endpoint takes,
 * which is request bodies from asPlainTextBody or OkHttp's toRequestBody, octet-stream parts for
 * images, or plain values. Each then calls the endpoint and folds the response with
 * either(successMapper, errorMapper) or successOrFailure(), inside withRecover with a handler of
 * its own, so the caller gets an Either whose left side is a Failure. The class holds no state
 * besides rawApi, so calls are independent, except that most of them need the FlopiToken that
 * signUp returns or that toSuccessfulLogin builds from the login key. The top-level extensions
 * after the class build login and profile data, flea market items and categories, map markers and
 * posts, and convert Gender into the number the post filter sends.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.CountNewMessages
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.Event
import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiBillingResult
import ae.d4y.d4youapp.api.encapsulated.model.FlopiImage
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.Gift
import ae.d4y.d4youapp.api.encapsulated.model.GiftFlattenItem
import ae.d4y.d4youapp.api.encapsulated.model.LoginData
import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.encapsulated.model.ShowOnMapType
import ae.d4y.d4youapp.api.encapsulated.model.SuccessfulLogin
import ae.d4y.d4youapp.api.encapsulated.model.SwipeError
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.api.encapsulated.model.SwipeLike
import ae.d4y.d4youapp.api.encapsulated.model.UpdatePost
import ae.d4y.d4youapp.api.encapsulated.model.UserImage
import ae.d4y.d4youapp.api.encapsulated.model.UserPopularity
import ae.d4y.d4youapp.api.encapsulated.model.Wallet
import ae.d4y.d4youapp.api.encapsulated.model.WalletToken
import ae.d4y.d4youapp.api.encapsulated.model.WhoLikeYou
import ae.d4y.d4youapp.api.response.BlackListData
import ae.d4y.d4youapp.api.response.CreatePostData
import ae.d4y.d4youapp.api.response.EventSub
import ae.d4y.d4youapp.api.response.FleaMarketCatData
import ae.d4y.d4youapp.api.response.FleaMarketData
import ae.d4y.d4youapp.api.response.FleaMarketItem
import ae.d4y.d4youapp.api.response.GetCommentsForPostResponseItem
import ae.d4y.d4youapp.api.response.GetPostData
import ae.d4y.d4youapp.api.response.GetProfileResponseV2
import ae.d4y.d4youapp.api.response.GroupDetails
import ae.d4y.d4youapp.api.response.InviteHistoryData
import ae.d4y.d4youapp.api.response.LoginResponseData
import ae.d4y.d4youapp.api.response.MapEventData
import ae.d4y.d4youapp.api.response.MapUserData
import ae.d4y.d4youapp.api.response.MeetingCommentsData
import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.api.response.PostData
import ae.d4y.d4youapp.api.response.RecoveryResponse
import ae.d4y.d4youapp.api.response.SwipeCount
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketPhotoDomain
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.model.domain.FleaMarketType
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.model.domain.GroupFriend
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.CurrencyUtils
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage
import ae.d4y.d4youapp.util.recycler.paging.PostType
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlin.random.Random
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/*
 * Account and subscription calls, each sent through the REST service and
 * wrapped in a recovering, either-typed result.
 */
class EncapsulatedApiImpl @Inject constructor(internal val rawApi: RestService) : Api {

    /**
     * Plain email sign-up; the result is the FlopiToken that later authenticated calls take as
     * their key.
     */
    override suspend fun signUp(
        email: String,
        password: String,
        language: String,
        deviceId: String,
        appVersion: String
    ): Either<Failure<Unit>, FlopiToken> = withRecover(SignUpErrorHandler) {
        // Every field, the password included, becomes its own request body, passed positionally in
        // the order email, password, language, device id, app version, so that order must match
        // RestService.signUp.
        val response = rawApi.signUp(
            email.asPlainTextBody(),
            password.asPlainTextBody(),
            language.asPlainTextBody(),
            deviceId.asPlainTextBody(),
            appVersion.asPlainTextBody()
        )
        // As in every either call in this class, the first argument maps the parsed success body
        // and the second handles the error payload, whatever their names say; meetingEdit shows
        // this with the named ifSuccess and ifError.
        response.either(SignUpResultMapper, SignUpSuccessHandler)
    }

    /**
     * Takes the same credentials as signUp plus a RegisterData, and returns the same
     * token-or-failure shape.
     */
    override suspend fun signUp2(
        email: String,
        password: String,
        language: String,
        deviceId: String,
        appVersion: String,
        data: RegisterData
    ): Either<Failure<Unit>, FlopiToken> = withRecover(SignUp2ErrorHandler) {
        // Building the request and reading the reply happen in SignUp2Call, under SignUp2ErrorHandler.
        SignUp2Call(data, this, email, password, language, deviceId, appVersion)()
    }

    /**
     * Both the token value and the numeric photo id are sent as request bodies; successOrFailure
     * reduces the reply to Success or a Unit failure.
     */
    override suspend fun deleteAlbumPhoto(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(DeleteAlbumPhotoErrorCallback) { rawApi.deleteAlbumPhoto(key.value.asPlainTextBody(), id.asPlainTextBody()).successOrFailure() }

    /**
     * The old and new passwords go as separate request bodies after the key, and only success or
     * failure comes back, with no new token.
     */
    override suspend fun changePassword(
        key: FlopiToken,
        oldPass: String,
        newPass: String
    ): Either<Failure<Unit>, Success> =
        withRecover(ChangePasswordErrorHandler) { rawApi.changePassword(key.value.asPlainTextBody(), oldPass.asPlainTextBody(), newPass.asPlainTextBody()).successOrFailure() }

    /**
     * Unlike the neighbouring calls, the key and the identity string are passed as raw values
     * rather than request bodies.
     */
    override suspend fun changeIdentify(key: FlopiToken, identify: String): Either<Failure<Unit>, Success> =
        withRecover(ChangeIdentifyErrorHandler) { rawApi.changeIdentity(key.value, identify).successOrFailure() }

    /**
     * Raw key and user id go straight to complaintProfile; the reply only tells whether the
     * complaint was accepted.
     */
    override suspend fun complaintUser(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(EncapsulatedApiImplComplaintUserError) { rawApi.complaintProfile(key.value, id).successOrFailure() }

    /**
     * Same shape as complaintUser but against blockProfile, with its own error handler.
     */
    override suspend fun blockUser(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(BlockUserErrorHandler) { rawApi.blockProfile(key.value, id).successOrFailure() }

    /**
     * Lists members of an event; query is passed through unchanged, so whether a blank query
     * filters anything is up to the server.
     */
    override suspend fun getSubMembers(key: FlopiToken, eventId: Long, query: String): Either<Failure<Unit>, List<EventSub>> =
        withRecover(SubMembersErrorHandler) {
            // The success mapper passes the EventSub list through, and any error payload collapses
            // to Failure<Unit>.
            rawApi.eventSub(key.value, eventId, query).either(SubMembersPassThrough, SubMembersIntHandler)
        }

    /**
     * Removes the user uid from the caller's sub list; both the success body and the error payload
     * are reduced to Unit.
     */
    override suspend fun deleteSub(flopiToken: FlopiToken, uid: Long): Either<Failure<Unit>, Unit> =
        withRecover(DeleteSubErrorCallback) {
            // The success body is discarded, so callers learn only whether the call succeeded.
            rawApi.deleteSub(flopiToken.value, uid).either(DeleteSubDone, DeleteSubIntCallback)
        }

    /**
     * Mirror of deleteSub against approveSub, with the same Unit-only outcome.
     */
    override suspend fun approveSub(flopiToken: FlopiToken, uid: Long): Either<Failure<Unit>, Unit> =
        withRecover(ApproveSubErrorHandler) {
            // Both mappers here consume Int values and yield Unit; nothing from the server reaches
            // the caller.
            rawApi.approveSub(flopiToken.value, uid).either(ApproveSubFirstIntConsumer, ApproveSubSecondIntConsumer)
        }

    /**
     * Main API Implementation
     */

    override suspend fun subs(flopiToken: FlopiToken, id: Long, query: String) =
        withRecover(SubsErrorHandler, {
            // the fourth groupSub argument keeps its default value
            rawApi.groupSub(flopiToken.value, id, query).either(SubsIdentity, SubsIntHandler)
        })

    /**
     * Google sign-up needs no password; invitateCode is optional and, when null, no body is built
     * for it.
     */
    override suspend fun signUpGoogle(
        email: String, language: String, deviceId: String, appVersion: String, invitateCode: String?
    ) = withRecover(SignUpGoogleErrorHandler, {
            // The nullable invite code is converted with ?., so a missing code is passed as null
            // instead of an empty body.
            rawApi.signUpGoogle(
                email.asPlainTextBody(), language.asPlainTextBody(),
                deviceId.asPlainTextBody(), appVersion.asPlainTextBody(), invitateCode?.asPlainTextBody()
            ).either(
            SignUpGoogleToToken,
            SignUpGoogleIntHandler
        )
    })

    /**
     * Password login; the response type is left for the compiler to infer from LoginResultMapper
     * and the handler.
     */
    override suspend fun login(
        email: String, password: String, language: String, deviceId: String, appVersion: String
    ) = withRecover(LoginExceptionIgnorer, {
            // Argument order is email, password, language, device id, app version, the same as
            // signUp, and it must stay in step with RestService.login.
            rawApi.login(
                email.asPlainTextBody(), password.asPlainTextBody(), language.asPlainTextBody(),
                deviceId.asPlainTextBody(), appVersion.asPlainTextBody()
            ).either(
            LoginResultMapper,
            LoginStatusIgnorer
        )
    })

    /**
     * Like login, but the Google token takes the place of the password.
     */
    override suspend fun loginGoogle(
        email: String, googleToken: String, language: String, deviceId: String, appVersion: String
    ) = withRecover(LoginGoogleErrorIgnored, {
            // The Google token is sent as the second body, in the slot login uses for the
            // password.
            rawApi.loginGoogle(
                email.asPlainTextBody(), googleToken.asPlainTextBody(), language.asPlainTextBody(),
                deviceId.asPlainTextBody(), appVersion.asPlainTextBody()
            ).either(
            LoginGoogleResultMapper,
            LoginGoogleStatusLogger
        )
    })

    /**
     * Registers the push token for this key, tagged with the device's current language, not one
     * passed in by the caller.
     */
    override suspend fun sendFcmToken(key: FlopiToken, pushToken: String) =
        withRecover(SendFcmTokenErrorHandler, {
                // getCurrentLanguage is read at call time, so a language change takes effect the
                // next time the token is sent.
                rawApi.sendFcmToken(
                    key.value.asPlainTextBody(), pushToken.asPlainTextBody(),
                    getCurrentLanguage().asPlainTextBody()
                ).successOrFailure()
        })

    /**
     * The mail is sent as a raw value, not a request body, and no token is needed.
     */
    override suspend fun checkMail(mail: String) =
        withRecover(CheckMailErrorHandler, {
                // A successful reply is turned into true by the first mapper, whatever Int the
                // server returned.
                rawApi.checkMail(mail).either(
                CheckMailIntToTrue,
                CheckMailIntConsumer
            )
        })

    /**
     * Unlike the other calls, this one has no withRecover and no Either, so any exception from
     * rawApi.restorePassword reaches the caller unchanged.
     */
    override suspend fun restorePassword(mail: String): RecoveryResponse {
        // The reply is returned exactly as the service parsed it.
        return rawApi.restorePassword(mail.asPlainTextBody())
    }

    /**
     * The arguments to updateProfileRequest follow its own order, not this parameter list. Name,
     * email, status and language are all Strings, and showOnMap and privacySettings are both Int?,
     * so swapping any of them still compiles.
     */
    override suspend fun updateProfile(
        token: FlopiToken,
        language: String,
        email: String?,
        name: String?,
        birthday: LocalDate?,
        status: String?,
        sex: Gender?,
        city: City?,
        country: Country?,
        avatar: ByteArray?,
        orientationId: Long?,
        showOnMap: Int?,
        privacySettings: Int?,
        isShowOnlyFriend: Boolean?
    ) = withRecover(
        UpdateProfileErrorHandler
    ) {
        // The block's value is whatever updateProfileRequest yields, so building the request and
        // mapping the reply both happen there.
        updateProfileRequest(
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
    }

    /**
     * Reads the caller's wallet balance; BalanceExtractor turns the success body into the value
     * returned.
     */
    override suspend fun getBalance(key: FlopiToken) =
        withRecover(BalanceErrorIgnored, {
                // Only the success body matters; the error payload is discarded into a Unit
                // failure.
                rawApi.getBalance(key.value).either(
                BalanceExtractor,
                BalanceCountIgnored
            )
        })

    /**
     * Encapsulated API implementation over [RestService]: each call maps the raw
     * response into an [Either] and is wrapped in error recovery.
     */

    override suspend fun getProfile(token: FlopiToken, userId: Long, language: String) : Either<Failure<Unit>, Profile> =
        withRecover(ProfileErrorHandler) {
            // getProfile takes userId first and the token second, and language is passed along so
            // the server can localise the reply.
            rawApi.getProfile(userId, token.value, language)
                .either(ProfileDataMapper, ProfileIntHandler)
        }

    /**
     * Needs no token; offset and count page the list, and a null query is passed through as null.
     */
    override suspend fun getCountries(
        language: String,
        query: String?,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<Country>> =
        withRecover(GetCountriesErrorIgnored) {
            // The positional order here is query, offset, count, language, which differs from this
            // method's parameter order.
            rawApi.getCountries(query, offset, count, language)
                .either(GetCountriesResultMapper, GetCountriesStatusIgnored)
        }

    /**
     * Cities are fetched for one country, with the same paging and optional query as getCountries.
     */
    override suspend fun getCities(
        countryId: Long,
        language: String,
        query: String?,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<City>> =
        withRecover(GetCitiesErrorIgnored) {
            // countryId leads and language trails, matching RestService.getCities rather than the
            // parameters above.
            rawApi.getCities(countryId, query, offset, count, language)
                .either(GetCitiesResultMapper, GetCitiesStatusIgnored)
        }

    /**
     * Creates a post from text and an optional image; the reply is mapped to a Post for display.
     */
    override suspend fun createPost(
        key: FlopiToken,
        text: String,
        image: ByteArray?,
        commentPermission: Boolean
    ): Either<Failure<Unit>, Post> =
        withRecover(CreatePostErrorCallback) {
            // The boolean becomes the numeric comment permission flag: true sends 1, false sends 0.
            rawApi.createPost(
                key = key.value,
                commentPermission = if (commentPermission) 1 else 0,
                text = text.asPlainTextBody(),
                image = image?.asOctetStreamBody("image", "image")
            ).either(CreatePostToDomain, CreatePostIntCallback)
        }



    /**
     * One page of posts, optionally limited to userId and narrowed by filter; with a null filter
     * every filter field is null and onlyFriends is 0.
     */
    override suspend fun getAllPosts(
        key: FlopiToken,
        offset: Int,
        count: Int,
        userId: Long?,
        filter: Filter?
    ): Either<Failure<Unit>, List<Post>> =
        withRecover<Unit, List<Post>>(AllPostsErrorIgnored) {
            // onlyFriends is 1 only when the filter asks for friends only. unread is always sent as
            // null.
            rawApi.getAllPosts(
                key = key.value,
                offset = offset,
                count = count,
                userId = userId,
                cityId = filter?.pickedCity?.cityId,
                online = filter?.status?.number,
                onlyFriends = if (filter?.isShowOnlyFriend == true) 1 else 0,
                ageFrom = filter?.ageStart,
                ageTo = filter?.ageEnd,
                unread = null,
                sex = filter?.interestsFor?.uiPosition()
            ).either(AllPostsMapper, AllPostsCountIgnored)
        }

    /**
     * Fetches a single post; postType contributes its number field, which is sent as a request
     * body.
     */
    override suspend fun getPost(
        key: FlopiToken,
        postId: Long,
        postType: PostType
    ): Either<Failure<Unit>, Post> =
        withRecover<Unit, Post>(PostErrorHandler) {
            // All three values, the numeric ones included, travel as request bodies in the order
            // key, post id, type number.
            rawApi.getPost(key.value.asPlainTextBody(), postId.asPlainTextBody(), postType.number.asPlainTextBody())
                .either(PostDataMapper, PostIntHandler)
        }

    /**
     * Lists who liked the current user; only the token is sent.
     */
    override suspend fun getLikesList(token: FlopiToken): Either<Failure<Unit>, List<WhoLikeYou>> =
        withRecover<Unit, List<WhoLikeYou>>(LikesListErrorHandler) {
            // LikesListMapper builds the WhoLikeYou list from the success body.
            rawApi.getLikesList(token.value.asPlainTextBody())
                .either(LikesListMapper, LikesListIntHandler)
        }


    /**
     * Suspending calls for likes, invites, events, gifts and map data. Each call goes
     * through the raw REST service and maps its response into an Either result.
     */

    override suspend fun getLikesPost(
        token: FlopiToken,
        offset: Int,
        count: Int,
        id: Int
    ): Either<Failure<Unit>, List<Post.User>> {
        // Pages through the users who liked post id, using offset and count.
        return withRecover(LikesPostErrorHandler) {
            // Every argument is passed raw here, with no request body conversion.
            rawApi.getLikesPost(token.value, offset, count, id)
                .either(
                    LikesPostMapper,
                    LikesPostIntHandler
                )
        }
    }

    /**
     * Fetches the caller's invite link as a String.
     */
    override suspend fun getInviteLink(
        token: FlopiToken
    ): Either<Failure<Unit>, String> {
        // A failed request yields a Unit failure, so the cause is not available to the caller.
        return withRecover(GetInviteLinkErrorIgnored) {
            // The extractor pulls the link string out of the success body.
            rawApi.getInviteLink(token.value)
                .either(
                    GetInviteLinkExtractor,
                    GetInviteLinkStatusIgnored
                )
        }
    }

    /**
     * One page of invite history, returned as the response model without further mapping.
     */
    override suspend fun getInviteHistory(
        token: FlopiToken,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, InviteHistoryData> {
        // The error handler and the status mapper both discard their inputs.
        return withRecover(GetInviteHistoryErrorIgnored) {
            // GetInviteHistoryIdentity passes InviteHistoryData through unchanged.
            rawApi.getInviteHistory(token.value, offset, count)
                .either(
                    GetInviteHistoryIdentity,
                    GetInviteHistoryStatusIgnored
                )
        }
    }

    /**
     * Returns the number of events as an Int.
     */
    override suspend fun getEventsCount(
        token: FlopiToken
    ): Either<Failure<Unit>, Int> {
        // On failure only a Unit failure comes back.
        return withRecover(GetEventsCountErrorIgnored) {
            // Unlike the neighbouring calls, the key is built with OkHttp's toRequestBody, called
            // here without a media type.
            rawApi.getEventsCount(token.value.toRequestBody())
                .either(
                    GetEventsCountIdentity,
                    GetEventsCountStatusIgnored
                )
        }
    }

    /**
     * Pages events; count comes before offset in this signature.
     */
    override suspend fun getEvents(
        token: FlopiToken,
        count: Int,
        offset: Int
    ): Either<Failure<Unit>, List<Event>> {
        // Wrapped like the other event calls, so failures carry Unit.
        return withRecover(GetEventsErrorIgnored) {
            // Named arguments keep key, count and offset matched even though count precedes
            // offset.
            rawApi.getEvents(
                key = token.value.asPlainTextBody(),
                count = count.asPlainTextBody(),
                offset = offset.asPlainTextBody()
            ).either(
                GetEventsResultMapper,
                GetEventsStatusIgnored
            )
        }
    }

    /**
     * Loads the gift categories in the given language and returns them flattened into a single
     * list.
     */
    override suspend fun getCategoryGift(
        token: FlopiToken,
        language: String
    ): Either<Failure<Unit>, List<GiftFlattenItem>> {
        // Errors are reduced to Unit.
        return withRecover(CategoryGiftErrorIgnored) {
            // Named arguments bind key and language to their parts.
            rawApi.getCategoryGift(
                key = token.value.asPlainTextBody(),
                language = language.asPlainTextBody()
            ).either(
                CategoryGiftFlattener,
                CategoryGiftStatusIgnored
            )
        }
    }

    /**
     * Returns users for the visible map area; filter is required here, unlike in getMapEvent.
     */
    override suspend fun getMapUsers(
        token: FlopiToken,
        mapCenter: LatLng,
        southwest: LatLng,
        northeast: LatLng,
        offset: Int,
        count: Int,
        filter: Filter
    ): Either<Failure<Unit>, List<MapUserAndEvent>> = withRecover(MapUsersErrorHandler) {
        // mapUsersFetch takes filter and the block's this first, then token, the centre, the two
        // corners, offset and count, so this order must match its signature.
        mapUsersFetch(filter, this, token, mapCenter, southwest, northeast, offset, count)
    }

    /**
     * Returns events inside the map rectangle given by its south-west and north-east corners plus
     * the centre.
     */
    override suspend fun getMapEvent(
        token: FlopiToken,
        mapCenter: LatLng,
        southwest: LatLng,
        northeast: LatLng,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<MapUserAndEvent>> {
        // Failures from this call are handled by MapEventErrorHandler.
        return withRecover(MapEventErrorHandler) {
            // Same coordinate encoding as getMapUsers but with no filter.
            rawApi.getMapEvents(
                token = token.value.asPlainTextBody(),
                latitude = mapCenter.latitude.toString().asPlainTextBody(),
                longitude = mapCenter.longitude.toString().asPlainTextBody(),
                southwestLatitude = southwest.latitude.toString().asPlainTextBody(),
                southwestLongitude = southwest.longitude.toString().asPlainTextBody(),
                northeastLatitude = northeast.latitude.toString().asPlainTextBody(),
                northeastLongitude = northeast.longitude.toString().asPlainTextBody(),
                offset = offset.asPlainTextBody(),
                count = count.asPlainTextBody()
            ).either(
                MapEventMapper,
                MapEventIntHandler
            )
        }
    }


    /**
     * Sends the user's position as latitude and longitude text.
     */
    override suspend fun setMapPosition(
        token: FlopiToken,
        position: LatLng
    ): Either<Failure<Unit>, Success> {
        // Only success or failure is returned.
        return withRecover(SetMapPositionErrorHandler) {
            // Each coordinate Double is turned into its decimal string form before becoming a
            // body.
            val response = rawApi.setMapPosition(
                token.value.asPlainTextBody(),
                position.latitude.toString().asPlainTextBody(),
                position.longitude.toString().asPlainTextBody()
            )

            // successOrFailure discards any body the server sends back.
            response.successOrFailure()
        }
    }

    /**
     * Likes a user in the swipe flow; failures carry a SwipeError instead of Unit, so the caller
     * can tell the kinds of error apart.
     */
    override suspend fun likeUser(
        token: FlopiToken,
        userId: Long
    ): Either<Failure<SwipeError>, SwipeLike> {
        // The exception handler maps thrown errors onto the same SwipeError type as server
        // statuses.
        return withRecover(LikeUserExceptionToSwipeError) {
            // The token and user id are both sent as request bodies.
            val response = rawApi.likeUser(token.value.asPlainTextBody(), userId.asPlainTextBody())
            // The status mapper is built for each call from the block's this, while the success
            // mapper is a shared object.
            response.either(LikeDataToSwipeLike, LikeUserSwipeStatus(this))
        }
    }

    /**
     * Same result type as likeUser, but through the superLikeUser endpoint.
     */
    override suspend fun superLikeUser(
        token: FlopiToken,
        userId: Long
    ): Either<Failure<SwipeError>, SwipeLike> {
        // Thrown errors are mapped into a SwipeError failure.
        return withRecover(SuperLikeUserErrorMapper) {
            // A constant "1" is sent as the third body after the token and the user id.
            val response = rawApi.superLikeUser(
                token.value.asPlainTextBody(),
                userId.asPlainTextBody(),
                "1".asPlainTextBody()
            )
            // Here the status mapper is a plain object, not one constructed for each call as in
            // likeUser.
            response.either(SuperLikeUserMapper, SuperLikeUserStatusMapper)
        }
    }

    /**
     * Pages through swipe candidates; failures carry Unit, unlike getSwipeUsers which reports a
     * SwipeError.
     */
    override suspend fun getSwipesUsersPaged(
        token: FlopiToken,
        count: Int,
        offset: Int,
        filter: Filter
    ): Either<Failure<Unit>, List<SwipeItem>> {
        // The block comes from SwipesUsersPagedCall, which takes filter, token, count, offset
        // in that order, not this method's parameter order.
        return withRecover(
            handle = SwipesPagedErrorHandler,
            action = { SwipesUsersPagedCall(filter, this, token, count, offset)() }
        )
    }

    /**
     * Fetches swipe candidates without paging; failures are typed SwipeError.
     */
    override suspend fun getSwipeUsers(
        token: FlopiToken,
        filter: Filter
    ): Either<Failure<SwipeError>, List<SwipeItem>> {
        // SwipeUsersRequest takes filter, the block's this and the token, and invoking it performs
        // the call.
        return withRecover(
            handle = SwipeUsersErrorMapper,
            action = { SwipeUsersRequest(filter, this, token)() }
        )
    }

    /**
     * Skips a user in the swipe flow, with failures reported as a SwipeError.
     */
    override suspend fun skipUser(
        token: FlopiToken,
        userId: Long
    ): Either<Failure<SwipeError>, Success> {
        // Exceptions become a SwipeError failure through SkipUserErrorMapper.
        return withRecover(SkipUserErrorMapper) {
            // Both values are sent as request bodies, in the same order as likeUser.
            val response = rawApi.skipUser(
                token.value.asPlainTextBody(),
                userId.asPlainTextBody()
            )
            // As with likeUser, the status mapper is built from the block's this for each call.
            response.either(SkipUserSuccess, SkipUserStatusMapper(this))
        }
    }

    /**
     * Reads the remaining swipe allowance, which comes back as the SwipeCount response model.
     */
    override suspend fun checkLimit(token: FlopiToken): Either<Failure<SwipeError>, SwipeCount> {
        // Exceptions and server codes are both expressed as SwipeError.
        return withRecover(CheckLimitErrorMapper) {
            // The token is passed raw here.
            val response = rawApi.checkLimit(token.value)
            // The count is passed through unchanged, and the error code mapper turns the server's
            // code into a SwipeError.
            response.either(CheckLimitCountIdentity, CheckLimitErrorCodeMapper)
        }
    }

    /**
     * Likes a post; the Success result carries no new like count.
     */
    override suspend fun likePost(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Success> {
        // A thrown error yields a Unit failure.
        return withRecover(LikePostExceptionIgnorer) {
            // Post id and token are both sent as request bodies.
            val response = rawApi.likePost(token.value.asPlainTextBody(), id.asPlainTextBody())

            // Any reply body is dropped.
            response.successOrFailure()
        }
    }

    /**
     * Pages a post's comments and returns the response items without mapping them to a domain
     * type.
     */
    override suspend fun getCommentsForPost(
        key: FlopiToken,
        postId: Long,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<GetCommentsForPostResponseItem>> {
        // Error causes are discarded into Unit.
        return withRecover(GetCommentsForPostErrorIgnored) {
            // The order is key, post id, offset, count, and every value is a request body.
            val response = rawApi.getCommentsForPost(
                key.value.asPlainTextBody(),
                postId.asPlainTextBody(),
                offset.asPlainTextBody(),
                count.asPlainTextBody()
            )

            // The identity mapper hands the list over as parsed.
            response.either(GetCommentsForPostIdentity, GetCommentsForPostStatusIgnored)
        }
    }

    /**
     * Requests a WalletToken to spend amount from walletId; the result is later passed to
     * sendGift.
     */
    override suspend fun getKeyGenerate(
        key: FlopiToken,
        walletId: Long,
        amount: Int
    ): Either<Failure<Unit>, WalletToken> {
        // Failures are reduced to Unit.
        return withRecover(KeyGenerateErrorHandler) {
            // The key goes last here, after the wallet id, the amount and a constant 1, which
            // differs from most calls, where it comes first.
            val response = rawApi.getKeyGenerate(
                walletId.asPlainTextBody(),
                amount.asPlainTextBody(),
                1.asPlainTextBody(),
                key.value.asPlainTextBody()
            )

            // KeyGenerateTokenMapper wraps the success body into the WalletToken.
            response.either(KeyGenerateTokenMapper, KeyGenerateIntHandler)
        }
    }


    /**
     * Sends gift giftId to user whom, paid with a WalletToken from getKeyGenerate; the optional
     * text is left out as null when absent.
     */
    override suspend fun sendGift(
        walletToken: WalletToken,
        whom: Long,
        giftId: Long,
        flopiToken: FlopiToken,
        isAnonGift: Boolean,
        text: String?
    ) = withRecover(SendGiftErrorHandler) {
        // The flag part is 1 for a gift that is not anonymous and 0 for an anonymous one
        rawApi.sendGift(walletToken.value.asPlainTextBody(), whom.asPlainTextBody(), giftId.asPlainTextBody(), text?.asPlainTextBody(), (if (isAnonGift) 0 else 1).asPlainTextBody(), flopiToken.value.asPlainTextBody())
            .either(SendGiftResultMapper, SendGiftSuccessHandler)
    }

    /**
     * Deletes a gift; the key is passed after the gift id.
     */
    override suspend fun deleteGift(
        giftId: Long,
        flopiToken: FlopiToken
    ): Either<Failure<Unit>, Success> {
        // The handler is an empty lambda, so whatever it receives, the failure payload is Unit.
        return withRecover({}) {
            // The gift id comes first and the key second, the reverse of the usual order.
            rawApi.deleteGift(
                giftId.asPlainTextBody(),
                flopiToken.value.asPlainTextBody()
            ).successOrFailure()
        }
    }

    /**
     * Reports a store purchase to the server; transactionId and purchaseToken come from the
     * purchase.
     */
    override suspend fun refill(
        flopiToken: FlopiToken,
        productId: String,
        amount: Int,
        transactionId: String,
        purchaseToken: String
    ) = withRecover(RefillErrorHandler) {
        // The order is product, amount, constant 1, platform "android", transaction, purchase
        // token and finally the key, which must match RestService.refill.
        rawApi.refill(
            productId.asPlainTextBody(),
            amount.asPlainTextBody(),
            1.asPlainTextBody(),
            "android".asPlainTextBody(),
            transactionId.asPlainTextBody(),
            purchaseToken.asPlainTextBody(),
            flopiToken.value.asPlainTextBody()
        ).either(RefillResultMapper, RefillSuccessHandler)
    }

    /**
     * Registers a subscription purchase from its transaction and receipt.
     */
    override suspend fun autoSubscribe(
        flopiToken: FlopiToken,
        transactionId: String,
        receipt: String,
        productId: String
    ) = withRecover(AutoSubscribeErrorHandler) {
        // The key comes first here, then a constant 3, and the platform name goes last.
        rawApi.autoSubscribe(
            flopiToken.value.asPlainTextBody(),
            3.asPlainTextBody(),
            transactionId.asPlainTextBody(),
            receipt.asPlainTextBody(),
            productId.asPlainTextBody(),
            "android".asPlainTextBody()
        ).successOrFailure()
    }

    /**
     * Buys a boost through the activateFlopi endpoint with the store receipt.
     */
    override suspend fun buyBoost(
        flopiToken: FlopiToken,
        transactionId: String,
        receipt: String,
        productId: String
    ) = withRecover(BuyBoostErrorHandler) {
        // Same body order as autoSubscribe except for the missing numeric constant.
        rawApi.activateFlopi(
            flopiToken.value.asPlainTextBody(),
            transactionId.asPlainTextBody(),
            receipt.asPlainTextBody(),
            productId.asPlainTextBody(),
            "android".asPlainTextBody()
        ).successOrFailure()
    }

    /**
     * Reads when the current boost expires, parsed by BoostExpireParser.
     */
    override suspend fun getBoostExpire(
        flopiToken: FlopiToken
    ) = withRecover(BoostExpireErrorMapper) {
        // getFlopExpire takes the raw key; the error payload goes to BoostExpireCountFallback.
        rawApi.getFlopExpire(flopiToken.value).either(BoostExpireParser, BoostExpireCountFallback)
    }

    /**
     * Loads the orientation choices in the given language, without a token.
     */
    override suspend fun getOrientations(
        language: String
    ): Either<Failure<Unit>, List<Orientation>> = withRecover(OrientationsErrorHandler) {
        // OrientationsMapper turns the success body into the Orientation list.
        rawApi.getOrientation(language).either(OrientationsMapper, OrientationsIntHandler)
    }

    /**
     * Asks the server to delete the account through suicideProfile.
     */
    override suspend fun deleteAccount(flopiToken: FlopiToken) =
        withRecover(
            DeleteAccountErrorCallback
        ) {
            // DeleteAccountMessage maps the success body, which gives the return type its value.
            rawApi.suicideProfile(flopiToken.value).either(
                DeleteAccountMessage,
                DeleteAccountIntCallback
            )
        }

    // Each Api call forwards to the raw REST service and maps the response into an Either.


    override suspend fun cancelDelete(flopiToken: FlopiToken): Either<Failure<Unit>, Unit> =
        withRecover(CancelDeleteErrorHandler) {
            // Every method pairs its raw call with the error handler and success and failure mappers
            // named after that method, and keeps them matched so each endpoint's result is mapped by
            // its own set.
            rawApi.cancelDelete(flopiToken.value).either(CancelDeleteFirstIntConsumer, CancelDeleteSecondIntConsumer)
        }

    /**
     * Pages unconfirmed friends, optionally for another userId, narrowed by query and the friend
     * filters.
     */
    override suspend fun unconfirmFriend(
        flopiToken: FlopiToken,
        query: String,
        count: Int,
        offset: Int,
        userId: Long?, filters: FiltersFriends
    ): Either<Failure<Unit>, List<Friend>> = withRecover(UnconfirmFriendErrorHandler) {
            // Positional: key, query, count, offset, userId, city, interests position, status
            // position, age from, age to; a null location sends a null city.
            rawApi.unconfirmFriend(
                flopiToken.value,
                query,
                count,
                offset,
                userId,
                filters.location?.cityId,
                filters.interestsForUiPosition,
                filters.statusUiPosition,
                filters.ageFrom,
                filters.ageTo
            ).either(UnconfirmFriendMapper, UnconfirmFriendIgnoreResult)
    }

    /**
     * Same parameters and filters as unconfirmFriend, but against confirmed friends.
     */
    override suspend fun confirmFriend(
        flopiToken: FlopiToken,
        query: String,
        count: Int,
        offset: Int,
        userId: Long?, filters: FiltersFriends
    ): Either<Failure<Unit>, List<Friend>> = withRecover(EncapsulatedApiImplConfirmFriendError) {
            // The argument order is identical to unconfirmFriend's, so both endpoints must keep
            // the same signature.
            rawApi.confirmFriend(
                flopiToken.value,
                query,
                count,
                offset,
                userId,
                filters.location?.cityId,
                filters.interestsForUiPosition,
                filters.statusUiPosition,
                filters.ageFrom,
                filters.ageTo
            ).either(ConfirmFriendMapper, ConfirmFriendStatusIgnored)
    }

    /**
     * A user search with the same filters but no userId.
     */
    override suspend fun searchUsers(
        flopiToken: FlopiToken, query: String, count: Int, offset: Int,
        filters: FiltersFriends
    ): Either<Failure<Unit>, List<Friend>> = withRecover(SearchUsersErrorHandler) {
            // Without userId, the city id follows offset directly.
            rawApi.searchUsers(
                flopiToken.value, query, count, offset, filters.location?.cityId,
                filters.interestsForUiPosition, filters.statusUiPosition,
                filters.ageFrom,
                filters.ageTo
            ).either(SearchUsersResultMapper, SearchUsersSuccessHandler)
    }

    /**
     * Adds a friend by calling subscribe with the target uid.
     */
    override suspend fun addFriend(flopiToken: FlopiToken, uid: Long): Either<Failure<Unit>, Unit> =
        withRecover(AddFriendErrorHandler) {
            // Both mappers reduce their Int input to Unit.
            rawApi.subscribe(flopiToken.value, uid).either(AddFriendFirstIntConsumer, AddFriendSecondIntConsumer)
        }

    /**
     * Reverses addFriend through the unsubscribe endpoint.
     */
    override suspend fun unsubscribe(
        flopiToken: FlopiToken,
        uid: Long
    ): Either<Failure<Unit>, Unit> = withRecover(UnsubscribeErrorHandler) {
        // Only success or failure comes back to the caller.
        rawApi.unsubscribe(flopiToken.value, uid).either(UnsubscribeIntIgnoreFirst, UnsubscribeIntIgnoreSecond)
    }

    /**
     * Lists the blocked users as the response model.
     */
    override suspend fun blackList(flopiToken: FlopiToken): Either<Failure<Unit>, List<BlackListData>> =
        withRecover(BlackListErrorHandler) {
            // BlackListTransform shapes the success body into the BlackListData list.
            rawApi.blacklist(flopiToken.value).either(BlackListTransform, BlackListIntConsumer)
        }

    /**
     * Unblocks a user; uid is an Int here, where the other user calls take a Long.
     */
    override suspend fun removeFromBlackList(
        flopiToken: FlopiToken, uid: Int
    ): Either<Failure<Unit>, Unit> = withRecover(RemoveFromBlackListErrorHandler) {
            // Both the success body and the error status reduce to Unit.
            rawApi.removeFromBlackList(flopiToken.value, uid).either(
            RemoveFromBlackListResultHandler, RemoveFromBlackListSuccessHandler
        )
    }


    // Suspend API methods for billing, messages, posts and comments. Each method builds
    // its request bodies, calls the raw REST service and maps the response into an Either.

    override suspend fun refillLimit(key: FlopiToken): Either<Failure<Unit>, FlopiBillingResult> =
        withRecover(RefillLimitErrorHandler) {
            // Every failure carries Unit, whatever its cause.
                rawApi.refillLimit(key.value.asPlainTextBody()).either(
                RefillLimitResultMapper,
                RefillLimitSuccessHandler
            )
        }

    /**
     * Counts new messages for userId; the token is a request body, but userId is passed raw.
     */
    override suspend fun getAllNewMessages(token: FlopiToken, userId: Long): Either<Failure<Unit>, CountNewMessages> =
        withRecover(AllNewMessagesErrorIgnored) {
                // AllNewMessagesCount builds the CountNewMessages result.
                rawApi.getAllNewMessages(token.value.asPlainTextBody(), userId).either(
                AllNewMessagesCount,
                AllNewMessagesCountIgnored
            )
        }

    /**
     * This is the only call in the class wrapped in withOptimisticRecover instead of withRecover;
     * the reply id is optional.
     */
    override suspend fun addCommentInPost(key: FlopiToken, id: Long, text: String, replyForUserId: Long?): Either<Failure<Unit>, Success> =
        withOptimisticRecover(AddCommentInPostErrorMapper) {
                // replyForUserId is converted with ?., so a top-level comment sends null for it.
                rawApi.addCommentInPost(
                    key.value.asPlainTextBody(), id.asPlainTextBody(), text.asPlainTextBody(), replyForUserId?.asPlainTextBody()
                ).successOrFailure()
        }

    /**
     * Removes a post by id, reporting only success or failure.
     */
    override suspend fun removePost(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(RemovePostErrorHandler) {
            // Key and id are both sent as request bodies.
            rawApi.removePost(key.value.asPlainTextBody(), id.asPlainTextBody()).successOrFailure()
        }

    /**
     * Likes a comment by id, with the same shape as likePost.
     */
    override suspend fun likeCommentInPost(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(LikeCommentInPostExceptionIgnorer) {
            // Exceptions yield a Unit failure.
            rawApi.likeCommentInPost(key.value.asPlainTextBody(), id.asPlainTextBody()).successOrFailure()
        }

    /**
     * Deletes a comment by id.
     */
    override suspend fun removeComment(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(RemoveCommentErrorHandler) {
            // Any reply body is discarded.
            rawApi.removeComment(key.value.asPlainTextBody(), id.asPlainTextBody()).successOrFailure()
        }

    /**
     * Edits a post; a null text or image is passed as null, while the comment permission flag is
     * always sent.
     */
    override suspend fun updatePost(key: FlopiToken, id: Long, text: String?, image: ByteArray?, commentPermission: Boolean): Either<Failure<Unit>, UpdatePost> =
        withRecover(UpdatePostErrorHandler) {
                // The flag is built with OkHttp's toRequestBody as "1" or "0", whereas the other
                // fields use asPlainTextBody.
                rawApi.updatePost(
                    key.value.asPlainTextBody(),
                    id.asPlainTextBody(),
                    text?.asPlainTextBody(),
                    image?.asOctetStreamBody("image", "image"),
                    if (commentPermission) "1".toRequestBody() else "0".toRequestBody(),
                ).either(
                UpdatePostMapper,
                UpdatePostIgnoreResult
            )
        }

    /**
     * Reports a post by id.
     */
    override suspend fun complaintPost(key: FlopiToken, id: Long): Either<Failure<Unit>, Success> =
        withRecover(EncapsulatedApiImplComplaintPostError) {
            // Only success or failure is returned.
            rawApi.complaintPost(key.value.asPlainTextBody(), id.asPlainTextBody()).successOrFailure()
        }


    /**
     * Reports a single post comment by id.
     */
    override suspend fun complaintPostComment(
        key: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Success> = withRecover(EncapsulatedApiImplComplaintPostCommentError) {
        // The id is bound to the commentId part by name.
        rawApi.complaintPostComment(
            key = key.value.asPlainTextBody(),
            commentId = id.asPlainTextBody()
        ).successOrFailure()
    }

    /**
     * Uploads several album photos in one request.
     */
    override suspend fun uploadAlbum(token: FlopiToken, photos: List<ByteArray>): Either<Failure<Unit>, Success> =
        withRecover(UploadAlbumErrorHandler) {
            // Each photo is given the field and file name "photo[]", so the server receives them
            // as one repeated part.
            rawApi.uploadAlbum(
                key = token.value.asPlainTextBody(),
                photos = photos.map { it.asOctetStreamBody(fileName = "photo[]", name = "photo[]") }
            ).either(UploadAlbumResultMapper, UploadAlbumProgress)
        }

    /**
     * Uploads one photo for a message and returns a String from the reply.
     */
    override suspend fun uploadMessagePhoto(token: FlopiToken, photo: ByteArray): Either<Failure<Unit>, String> =
        withRecover(UploadMessagePhotoError) {
            // uploadMessagePhotoRequest takes the photo, the block's this and the token, in that
            // order.
            uploadMessagePhotoRequest(photo, this, token)
        }

    /**
     * Pages flea market listings using the filter model for the query, category, types, price
     * range, location, sort and distance.
     */
    override suspend fun fleaMarket(
        token: FlopiToken,
        offset: Int,
        count: Int,
        fleaMarketFiltersModel: FleaMarketFiltersModel
    ): Either<Failure<Unit>, List<FleaMarketItemDomain>> = withRecover(FleaMarketErrorIgnored) {
        // Arguments are positional, so this order must match the parameter order of
        // rawApi.fleaMarket.
        rawApi.fleaMarket(
            token.value,
            offset,
            count,
            fleaMarketFiltersModel?.query,
            fleaMarketFiltersModel?.catId,
            // Comma-separated list of selected types: 0 buying, 1 seller, 2 tenant
            StringBuilder().apply {
                // Buying, when selected, is always first, so it is written without a leading
                // comma.
                if (fleaMarketFiltersModel?.isBuying == true) append(0)
                if (fleaMarketFiltersModel?.isSeller == true) {
                    // isEmpty here refers to the builder (the receiver of apply), so a comma is
                    // only added when something has already been written.
                    when (isEmpty()) {
                        true -> append(1)
                        false -> append(",1")
                    }
                }
                // For example, buying and tenant selected gives "0,2", seller alone gives "1", and
                // nothing selected leaves the string empty.
                if (fleaMarketFiltersModel?.isTenant == true) {
                    when (isEmpty()) {
                        true -> append(2)
                        false -> append(",2")
                    }
                }
            }.toString(),
            fleaMarketFiltersModel?.startPrice,
            fleaMarketFiltersModel?.endPrice,
            fleaMarketFiltersModel?.location?.countryId,
            fleaMarketFiltersModel?.location?.cityId,
            fleaMarketFiltersModel?.sort?.requestName,
            fleaMarketFiltersModel?.distance
        ).either(FleaMarketDataToDomain, FleaMarketCountIgnored)
    }

    /**
     * Pages the caller's own listings, with no filters.
     */
    override suspend fun myFleaMarket(
        token: FlopiToken,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<FleaMarketItemDomain>> = withRecover(MyFleaMarketErrorIgnored) {
        // Named arguments bind key, offset and count.
        rawApi.myFleaMarket(
            key = token.value,
            offset = offset,
            count = count
        ).either(MyFleaMarketToDomain, MyFleaMarketStatusIgnored)
    }

    /**
     * Loads categories for a listing type and an optional parent catId.
     */
    override suspend fun fleaMarketCat(
        token: FlopiToken,
        type: String,
        catId: Long?
    ): Either<Failure<Unit>, List<FleaMarketCatDomain>> = withRecover(FleaMarketCatErrorIgnored) {
        // A null catId is passed as null.
        rawApi.fleaMarketCat(
            key = token.value,
            type = type,
            catId = catId
        ).either(FleaMarketCatDataToDomain, FleaMarketCatCountIgnored)
    }

    /**
     * Deletes listing id; both mapper results are Unit.
     */
    override suspend fun delFleaMarket(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> = withRecover(DelFleaMarketErrorCallback) {
        // Key and id are passed raw, not as request bodies.
        rawApi.delFleaMarket(
            key = token.value,
            id = id
        ).either(DelFleaMarketIntCallback, DelFleaMarketIntCallbackTwo)
    }

    /**
     * Reports listing id; the outcome is Unit.
     */
    override suspend fun complaintFleaMarket(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> = withRecover(EncapsulatedApiImplComplaintFleaMarketError) {
        // The success body and the status are both ignored.
        rawApi.complaintFleaMarket(
            key = token.value,
            id = id
        ).either(ComplaintFleaMarketResultIgnored, ComplaintFleaMarketStatusIgnored)
    }

    /**
     * Removes photo idPhoto from listing id.
     */
    override suspend fun delPhotoFleaMarket(
        token: FlopiToken,
        id: Long,
        idPhoto: Long,
    ): Either<Failure<Unit>, Unit> = withRecover(DelPhotoFleaMarketErrorCallback) {
        // Positional order: key, listing id, photo id.
        rawApi.delPhotoFleaMarket(token.value, id, idPhoto).either(
            DelPhotoFleaMarketIntCallback, DelPhotoFleaMarketIntCallbackTwo)
    }

    /**
     * Fetches the popular searches matching query.
     */
    override suspend fun getTopSearchFleaMarket(
        token: FlopiToken,
        query: String
    ): Either<Failure<Unit>, List<FleaMarketTopSearchDomain>> = withRecover(TopSearchFleaMarketErrorHandler) {
        // TopSearchFleaMarketMapper builds the domain list.
        rawApi.getTopSearchFleaMarket(token.value, query).either(
            TopSearchFleaMarketMapper, TopSearchFleaMarketIntHandler)
    }

    /**
     * Fetches one listing by id, although the result type is a list.
     */
    override suspend fun getItemFleaMarket(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, List<FleaMarketItemDomain>> = withRecover(ItemFleaMarketErrorIgnored) {
        // ItemFleaMarketToDomain converts the success body into domain items.
        rawApi.getItemFleaMarket(token.value, id).either(
                ItemFleaMarketToDomain, ItemFleaMarketIntHandler)
    }

    /**
     * Searches groups using the search model, optionally for a given userId.
     */
    override suspend fun groupSearch(
        token: FlopiToken,
        offset: Int,
        count: Int,
        data: GroupsSearchModel,
        userId: Long?
    ): Either<Failure<Unit>, List<GroupDomain>> = withRecover(GroupSearchExceptionIgnorer) {
        // groupSearchEither takes the search data and userId before the token and paging values.
        groupSearchEither(data, userId, token, offset, count)
    }

    /**
     * Pages meetings, optionally restricted to the city and country of pickedCity.
     */
    override suspend fun meetingList(
        token: FlopiToken,
        offset: Int,
        count: Int,
        pickedCity: PickedCity?,
    ): Either<Failure<Unit>, List<MeetingData>> = withRecover(MeetingListErrorIgnored) {
        // A null pickedCity sends null for both city and country.
        rawApi.meetingList(
            token.value,
            offset,
            count,
            city = pickedCity?.cityId,
            country = pickedCity?.countryId,
        ).either(MeetingListIdentity, MeetingListStatusIgnored)
    }

    /**
     * Loads one meeting through eventsGet; userId is not sent to the server.
     */
    override suspend fun meetingGet(
        userId: Long?,
        token: FlopiToken,
        id: Long,
    ): Either<Failure<Unit>, MeetingData> = withRecover(MeetingGetErrorIgnored) {
        // userId only goes to MeetingGetIsAdminMapper, which builds the MeetingData from the
        // reply.
        rawApi.eventsGet(
            token.value,
            id,
        ).either(MeetingGetIsAdminMapper(userId), MeetingGetStatusIgnored)
    }

    /**
     * Adds a comment to event eventId, optionally as a reply to idUserReplay.
     */
    override suspend fun meetingSendComment(
        eventId: Long,
        token: FlopiToken,
        text: String,
        idUserReplay: Long?,
    ): Either<Failure<Unit>, Unit> = withRecover(MeetingSendCommentErrorIgnored) {
        // The text and reply id are passed raw, not as request bodies.
        rawApi.addCommentInEvent(
            token.value,
            eventId,
            text,
            idUserReplay,
        ).either(MeetingSendCommentEmptyIgnored, MeetingSendCommentStatusIgnored)
    }

    /**
     * Chooses the subscribe or the unsubscribe endpoint from isSub; each branch has its own
     * handler and mappers.
     */
    override suspend fun subMeeting(
        apiKey: FlopiToken,
        id: Long,
        isSub: Boolean,
    ): Either<Failure<Unit>, Unit>  = if (isSub) {
        // Subscribing goes through eventSubscribe.
        withRecover(SubMeetingErrorHandler) {
            // Only the key and event id are sent.
            rawApi.eventSubscribe(
                apiKey.value,
                id,
            ).either(SubMeetingFirstIntHandler, SubMeetingSecondIntHandler)
        }
    } else {
        // Unsubscribing uses a separate error handler.
        withRecover(SubMeetingSecondErrorHandler) {
            // Both mappers reduce their input to Unit, as in the subscribe branch.
            rawApi.eventUnsubscribe(
                apiKey.value,
                id,
            ).either(SubMeetingThirdIntHandler, SubMeetingFourthIntHandler)
        }
    }


    // Each call forwards to the raw REST service and maps its response to an Either,
    // turning thrown errors into a failure through withRecover.

    override suspend fun deleteCommentInEvent(
        apiKey: FlopiToken,
        id: Long,
        eventId: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover(DeleteCommentInEventErrorCallback) {
            // The error payload and success body are both reduced to Unit. Callers only learn
            // whether the call succeeded.
            rawApi.deleteCommentInEvent(
                key = apiKey.value,
                id = id,
                eventId = eventId,
            )
                .either(
                    DeleteCommentInEventIntCallback,
                    DeleteCommentInEventIntCallbackTwo
                )
        }

    /**
     * Edits a comment on an event; failures carry an Int, unlike the other comment calls.
     */
    override suspend fun updateCommentInEvent(
        apiKey: FlopiToken,
        id: Long,
        eventId: Long,
        comment: String
    ): Either<Failure<Int>, Unit> =
        withRecover(UpdateCommentInEventErrorMapper) {
            // The first either function maps the success body and the second the error payload.
            // Here the Int error payload is kept so callers can act on it.
            rawApi.updateCommentInEvent(
                key = apiKey.value,
                id = id,
                eventId = eventId,
                comment = comment
            )
                .either(
                    UpdateCommentInEventResultHandler,
                    UpdateCommentInEventCountMapper
                )
        }

    /**
     * Likes an event comment, identified by both the comment id and the event id.
     */
    override suspend fun likeCommentInEvent(
        apiKey: FlopiToken,
        id: Long,
        eventId: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover(LikeCommentInEventExceptionIgnorer) {
            // Both ids are passed by name, so they cannot be swapped by position.
            rawApi.likeCommentInEvent(
                key = apiKey.value,
                id = id,
                eventId = eventId
            )
                .either(
                    LikeCommentInEventIntIgnorer,
                    LikeCommentInEventStatusIgnorer
                )
        }

    /**
     * Reports an event comment.
     */
    override suspend fun complaintMeetingComment(
        apiKey: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover(EncapsulatedApiImplComplaintMeetingCommentError) {
            // The comment id is bound to the part named eventId.
            rawApi.complaintCommentEvent(
                key = apiKey.value,
                eventId = id
            )
                .either(
                    ComplaintMeetingCommentResultIgnored,
                    ComplaintMeetingCommentStatusIgnored
                )
        }

    /**
     * Reports a whole meeting by id.
     */
    override suspend fun complaintMeeting(
        apiKey: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover(EncapsulatedApiImplComplaintMeetingError) {
            // Both mapper results are discarded.
            rawApi.eventComplaint(
                key = apiKey.value,
                eventId = id
            )
                .either(
                    ComplaintMeetingResultIgnored,
                    ComplaintMeetingStatusIgnored
                )
        }

    /**
     * Deletes meeting id.
     */
    override suspend fun deleteMeeting(
        apiKey: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> =
        withRecover(DeleteMeetingErrorCallback) {
            // The id is bound to the part named eventId.
            rawApi.deleteEvent(
                key = apiKey.value,
                eventId = id
            )
                .either(
                    DeleteMeetingIntCallback,
                    DeleteMeetingIntCallbackTwo
                )
        }

    /**
     * Creates a meeting from the form model and an optional image; failures carry an Int from the
     * server status.
     */
    override suspend fun meetingCreate(
        apiKey: FlopiToken,
        data: MakingMeetingModel,
        image: ByteArray?
    ): Either<Failure<Int>, Unit> =
        withRecover(MeetingCreateErrorToZero) {
            // Required fields always become bodies; the start date, location and image are null
            // when absent. lat and lon are sent as their string form.
            rawApi.createEvent(
                key = apiKey.value.toRequestBody(),
                title = data.title.toRequestBody(),
                dateStart = data.backendStartDate?.toRequestBody(),
                description = data.description.toRequestBody(),
                lat = data.lat.toString().toRequestBody(),
                lon = data.lon.toString().toRequestBody(),
                location = data.location?.toRequestBody(),
                image = image?.asOctetStreamBody("image", "image"),
                allow_comments = (if (data.isAllowComment) "1" else "0").toRequestBody(),
            )
                .either(
                    MeetingCreateEmptyIgnored,
                    MeetingCreateStatusIdentity
                )
        }

    /**
     * Pages the comments of meeting id using limit and offset.
     */
    override suspend fun meetingCommentsGet(
        apiKey: FlopiToken,
        id: Long,
        limit: Int,
        offset: Int
    ): Either<Failure<Unit>, List<MeetingCommentsData>> =
        withRecover(MeetingCommentsGetErrorIgnored) {
            // The result list is returned as parsed.
            rawApi.commentsEventGet(
                key = apiKey.value,
                id = id,
                limit = limit,
                offset = offset
            )
                .either(
                    MeetingCommentsGetIdentity,
                    MeetingCommentsGetStatusIgnored
                )
        }


    /**
     * Edits an existing meeting; it mirrors meetingCreate but also sends the meeting id.
     */
    override suspend fun meetingEdit(
        apiKey: FlopiToken,
        data: MakingMeetingModel,
        image: ByteArray?,
    ): Either<Failure<Int>, Unit> = withRecover(MeetingEditErrorToZero) {
        // The id comes from the model's own id field, not from a separate parameter.
        rawApi.updateEvent(
            key = apiKey.value.toRequestBody(),
            id = data.id.toString().toRequestBody(),
            title = data.title.toRequestBody(),
            dateStart = data.backendStartDate?.toRequestBody(),
            description = data.description.toRequestBody(),
            lat = data.lat.toString().toRequestBody(),
            lon = data.lon.toString().toRequestBody(),
            location = data.location?.toRequestBody(),
            image = image?.asOctetStreamBody("image", "image"),
            allow_comments = (if (data.isAllowComment) "1" else "0").toRequestBody(),
        ).either(
            ifSuccess = MeetingEditEmptyIgnored,
            ifError = MeetingEditStatusIdentity,
        )
    }

    /**
     * Loads group details; userId stays on the client and is only given to the mapper.
     */
    override suspend fun groupGet(token: FlopiToken, id: Int, userId: Long):
            Either<Failure<Unit>, GroupDetails> = withRecover(GroupGetErrorHandler) {
        // GroupGetMapper(userId) is built for each call so the mapping can use that user id.
        rawApi.groupGet(token.value, id).either(
            ifSuccess = GroupGetMapper(userId),
            ifError = GroupGetIntHandler
        )
    }

    /**
     * Updates a group, optionally replacing its image and inviting users from listInvite.
     */
    override suspend fun groupEdit(
        token: FlopiToken,
        id: Int,
        groupType: Int,
        title: String,
        description: String,
        isPostAllow: Boolean,
        image: ByteArray?,
        listInvite: String?
    ): Either<Failure<Unit>, Unit> = withRecover(GroupEditErrorHandler) {
        // The arguments are positional, so their order must match RestService.groupEdit. The image
        // comes before the post flag here.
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
            ifSuccess = GroupEditListHandler,
            ifError = GroupEditIntHandler,
        )
    }

    /**
     * Sends group invites to the users listed in listInvite.
     */
    override suspend fun groupSendInvite(
        token: FlopiToken,
        id: Int,
        listInvite: String
    ): Either<Failure<Unit>, Unit> = withRecover(GroupSendInviteExceptionIgnorer) {
        // The friends part receives listInvite unchanged.
        rawApi.groupSendInvite(
            key = token.value.toRequestBody(),
            id = id.toString().toRequestBody(),
            friends = listInvite.toRequestBody()
        ).either(
            ifSuccess = GroupSendInviteListIgnorer,
            ifError = GroupSendInviteIntIgnorer
        )
    }

    /**
     * Pages users who can be invited to group id.
     */
    override suspend fun groupInviteUsers(
        token: FlopiToken,
        id: Int,
        query: String,
        count: Int,
        offset: Int
    ): Either<Failure<Unit>, List<GroupFriend>> = withRecover(GroupInviteUsersErrorHandler) {
        // The group id leads here, before the key, unlike most group calls.
        rawApi.groupInviteUsers(
            id,
            token.value,
            // A blank query is sent as no filter
            query.takeIf { it.isNotBlank() },
            count,
            offset
        ).either(
            ifSuccess = InviteUserGroupDataToGroupFriends,
            ifError = GroupInviteUsersIntIgnorer
        )
    }

    /**
     * Creates a group with the same fields as groupEdit, minus the id and the invite list.
     */
    override suspend fun groupCreate(
        token: FlopiToken,
        groupType: Int,
        title: String,
        description: String,
        isPostAllow: Boolean,
        image: ByteArray?
    ): Either<Failure<Unit>, Unit> = withRecover(GroupCreateErrorHandler) {
        // Positional order: key, type, title, description, image, post flag.
        rawApi.groupCreate(
            token.value.toRequestBody(),
            groupType.toString().toRequestBody(),
            title.toRequestBody(),
            description.toRequestBody(),
            image?.asOctetStreamBody("image", "image"),
            if (isPostAllow) "1".toRequestBody() else "0".toRequestBody()
        ).either(
            ifSuccess = GroupCreateListHandler,
            ifError = GroupCreateIntHandler,
        )
    }


    // Each endpoint wraps its raw REST call in withRecover and maps the
    // response through either.

	override suspend fun addPhotoFleaMarket(
		token: FlopiToken,
		id: Long,
		photo: List<ByteArray>
    ): Either<Failure<Unit>, Unit> = withRecover(AddPhotoFleaMarketErrorHandler) {
		// Each photo is named "image[]", so they are sent as one repeated part, and the id is a
		// request body while the key is raw.
		val addPhotoFleaMarketResponse = rawApi.addPhotoFleaMarket(
			key = token.value,
			id = id.asPlainTextBody(),
			photos = photo.map { it.asOctetStreamBody("image[]", "image[]") }
		)
		// The labelled return leaves the lambda with this value, just as a final expression would.
		return@withRecover addPhotoFleaMarketResponse.either(
			AddPhotoFleaMarketListHandler,
			AddPhotoFleaMarketIntHandler
		)
	}

	/**
	 * Deletes group id.
	 */
	override suspend fun delGroup(
		token: FlopiToken,
		id: Int
    ): Either<Failure<Unit>, Unit> = withRecover(DelGroupErrorCallback) {
		// Key and id are passed raw.
		val delGroupResponse = rawApi.groupDelete(
			key = token.value,
			id = id,
		)
		// Both mappers reduce to Unit.
		return@withRecover delGroupResponse.either(
			DelGroupEmptyCallback,
			DelGroupIntCallback
		)
	}

	/**
	 * Deletes post id from group idGroup.
	 */
	override suspend fun delGroupPost(
		token: FlopiToken,
		id: Int,
		idGroup: Int
    ): Either<Failure<Unit>, Unit> = withRecover(DelGroupPostErrorCallback) {
		// Named arguments keep the post id and the group id apart.
		val delGroupPostResponse = rawApi.groupDeletePost(
			key = token.value,
			id = id,
			idGroup = idGroup,
		)
		// Only success or failure reaches the caller.
		return@withRecover delGroupPostResponse.either(
			DelGroupPostEmptyCallback,
			DelGroupPostIntCallback
		)
	}

	/**
	 * Answers a join request for group id; type and the optional idUser are sent as given.
	 */
	override suspend fun confirmRequestGroup(
		token: FlopiToken,
		id: Long,
		type: Int,
		idUser: Long?
    ): Either<Failure<Unit>, Unit> = withRecover(EncapsulatedApiImplConfirmRequestGroupError) {
		// A null idUser is passed as null.
		val confirmRequestGroupResponse = rawApi.groupRequestConfirm(
			key = token.value,
			idGroup = id,
			type = type,
			idUser = idUser,
		)
		// The success body and the status are both dropped.
		return@withRecover confirmRequestGroupResponse.either(
			ConfirmRequestGroupResultIgnored,
			ConfirmRequestGroupStatusIgnored
		)
	}

	/**
	 * Posts text with a required image to group groupId.
	 */
	override suspend fun createGroupPost(
		token: FlopiToken,
		text: String,
		images: ByteArray,
		groupId: Long,
		commentPermission: Boolean
    ): Either<Failure<Unit>, Unit> = withRecover(EncapsulatedApiImplCreateGroupPostError) {
		// The boolean becomes the numeric comment permission flag: true sends 1, false sends 0.
		val createGroupPostResponse = rawApi.createGroupPost(
			key = token.value,
			commentPermission = if (commentPermission) 1 else 0,
			text = text.asPlainTextBody(),
			image = images.asOctetStreamBody("image", "image"),
			groupId = groupId.toString().asPlainTextBody(),
		)
		// The reply body is discarded.
		return@withRecover createGroupPostResponse.either(
			CreateGroupPostEmptyIgnored,
			CreateGroupPostIntCallback
		)
	}

	/**
	 * Reports group id.
	 */
	override suspend fun complaintGroup(
		token: FlopiToken,
		id: Int
    ): Either<Failure<Unit>, Unit> = withRecover(EncapsulatedApiImplComplaintGroupError) {
		// Key and id are passed raw.
		val complaintGroupResponse = rawApi.groupComplaint(
			key = token.value,
			id = id,
		)
		// Both mapper results are ignored.
		return@withRecover complaintGroupResponse.either(
			ComplaintGroupResultIgnored,
			ComplaintGroupStatusIgnored
		)
	}

	/**
	 * Pages the friends of user id; a blank query is sent as null.
	 */
	override suspend fun groupFriends(
		token: FlopiToken,
		id: Long,
		query: String,
		count: Int,
		offset: Int
    ): Either<Failure<Unit>, List<Friend>> = withRecover(GroupFriendsErrorHandler) {
		// ifBlank turns "" or whitespace into null, while groupRequest sends its query as is.
		val groupFriendsResponse = rawApi.groupFriends(
			key = token.value,
			query = query.ifBlank { null },
			uid = id,
			count = count,
			offset = offset,
		)
		// GroupFriendsMapper converts the success body into the Friend list.
		return@withRecover groupFriendsResponse.either(
			GroupFriendsMapper,
			GroupFriendsIntHandler
		)
	}

	/**
	 * Lists the pending join requests for group id, mapped to Friend.
	 */
	override suspend fun groupRequest(
		token: FlopiToken,
		id: Long,
		query: String
    ): Either<Failure<Unit>, List<Friend>> = withRecover(GroupRequestExceptionIgnorer) {
		// The query is sent unchanged, even when blank.
		val groupRequestResponse = rawApi.groupRequestList(
			key = token.value,
			idGroup = id,
			query = query
		)
		// GroupRequestsToFriends converts each request into a Friend.
		return@withRecover groupRequestResponse.either(
			GroupRequestsToFriends,
			GroupRequestIntIgnorer
		)
	}

	/**
	 * Subscribes idUser to idGroup or unsubscribes them, and returns the updated GroupDetails.
	 */
	override suspend fun subGroup(
			token: FlopiToken,
			idUser: Long,
			idGroup: Int,
			isSub: Boolean
	): Either<Failure<Unit>, GroupDetails> = withRecover(SubGroupErrorHandler) {
		// isSub is sent as 1 to subscribe and 0 to unsubscribe. A server error carries Unit, so
		// its status is dropped, unlike in the flea market calls.
		rawApi.groupSubscribe(
				token.value,
				idUser,
				idGroup,
				if (isSub) 1 else 0
		).either(SubGroupIdentity, SubGroupIntHandler)
	}

	/**
	 * Creates a listing with its photos; failures carry the Int status from the server.
	 */
	override suspend fun createFleaMarket(
			token: FlopiToken,
			data: CreateFleaMarketModel,
			photo: List<ByteArray>
	): Either<Failure<Int>, List<FleaMarketItem>> = withRecover(EncapsulatedApiImplCreateFleaMarketError) {
		// Positional order is key, title, description, price, phone, type, category, lat, lon,
		// city id, country id, photos, then the "country, city" text, which must match
		// RestService.createFleaMarket.
		rawApi.createFleaMarket(
				token.value,
				data.title?.toRequestBody(),
				data.description?.toRequestBody(),
				data.price?.toRequestBody(),
				data.phone?.asPlainTextBody(),
				data.type?.asPlainTextBody(),
				data.catId?.asPlainTextBody(),
				data.lat?.toString()?.toRequestBody(),
				data.lon?.toString()?.toRequestBody(),
				data.address?.cityId?.asPlainTextBody(),
				data.address?.countryId?.asPlainTextBody(),
				photo.map { it.asOctetStreamBody("image[]", "image[]") },
				"${data.address?.countryName}, ${data.address?.cityName}".toRequestBody()
		).either(CreateFleaMarketItemsIdentity, CreateFleaMarketStatusIdentity)
	}

	/**
	 * Edits listing id with the same fields as createFleaMarket, without photos.
	 */
	override suspend fun editFleaMarket(
			token: FlopiToken,
			data: CreateFleaMarketModel,
			id: Long
	): Either<Failure<Int>, List<FleaMarketItem>> = withRecover(EditFleaMarketErrorToZero) {
		// The listing id follows the key, and the address text is last, as in createFleaMarket.
		rawApi.editFleaMarket(
				token.value,
				id.asPlainTextBody(),
				data.title?.toRequestBody(),
				data.description?.toRequestBody(),
				data.price?.toRequestBody(),
				data.phone?.asPlainTextBody(),
				data.type?.asPlainTextBody(),
				data.catId?.asPlainTextBody(),
				data.lat?.toString()?.toRequestBody(),
				data.lon?.toString()?.toRequestBody(),
				data.address?.cityId?.asPlainTextBody(),
				data.address?.countryId?.asPlainTextBody(),
				"${data.address?.countryName}, ${data.address?.cityName}".toRequestBody()
		).either(EditFleaMarketItemsIdentity, EditFleaMarketCountIdentity)
	}

	// Maps a swipe status code from the server to a SwipeError.
	internal fun toSwipeStatus(status: Int) = when (status) {
		// Only statuses 0 and 4 have their own SwipeError; any other status, such as 3, becomes
		// UnexpectedError.
		0 -> SwipeError.ServerError
		4 -> SwipeError.VipNeeded
		else -> SwipeError.UnexpectedError
	}
}

/**
 * Converts categories recursively, one domain item per response item, keeping the order.
 */
fun List<FleaMarketCatData>.toDomainFleaMarketCatData(): List<FleaMarketCatDomain> = map {
    // The third argument is true when parent is 0; nested parents go through this same function at
    // any depth, and a null parents stays null.
    FleaMarketCatDomain(it.id, it.title, it.parent == 0, it.icon, it.parents?.toDomainFleaMarketCatData())
}

/**
 * Builds the login result: the server key wrapped as the FlopiToken for later calls, plus a
 * Profile.Info that has no city, country or invites.
 */
fun LoginResponseData.toSuccessfulLogin() = SuccessfulLogin(
    loginData = LoginData(
        token = FlopiToken(key),
        wallet = Wallet(user.isWallet, user.rating),
        likeLimit = user.likeLimit?.toInt() ?: 0,
        messagesLimit = user.messLimit?.toInt() ?: 0,
        accountVerified = accountVerified == 1,
        mail = user.mail,
        popularity = UserPopularity.from(user.popularity ?: 0),
        orientationId = user.orientation
    ),
    profileInfo = Profile.Info(
        userId = user.uid,
        birthday = user.birthday?.takeIf { it > 0 }?.epochSecondToZonedTime()?.toLocalDate(),
        name = user.name,
        postsCount = user.postsCount.toInt(),
        gender = Gender.values().findLast { it.number == user.sex } ?: Gender.UNDEFINED,
        status = user.status,
        hasVip = user.vip != "0",
        city = null,
        country = null,
        lastLocation = LatLng(user.lat, user.lon),
        // deletion time is only reported while the account is pending deletion
        deletionDt = user.deletedDate?.let { ZonedDateTime.now().plusSeconds(it) }
            ?.takeIf { user.deletedStatus == 1L },
        verified = false,
        friends = user.friendsCount,
        checkIn = user.checkinCount,
        sub = user.unconfirmedFriendsCount ?: 0,
        rating = user.rating.toLong(),
        identity = user.identity.toString(),
        showOnMap = when (user.showOnMap) {
            // Any showOnMap other than 0, 1 or 2 throws ClassCastException, which fails the whole
            // login mapping.
            0 -> ShowOnMapType.NOBODY
            1 -> ShowOnMapType.FRIEND
            2 -> ShowOnMapType.ALL
            else -> throw ClassCastException("not available showOnMap type ${user.showOnMap}")
        },
        privacySettings = user.privacySettings,
        isOnlyFriendVisible = user.profileVisibleOnlyToFriends == 1,
        isBlocked = false,
        isVisible = true,
        currency = null,
        isFriend = false,
        invites = null
    )
)

/**
 * Builds a full Profile from the v2 profile response, with info, photos and gifts.
 */
fun GetProfileResponseV2.Response.toProfile() = Profile(
    info = Profile.Info(
        userId = uid,
        birthday = birthday?.takeIf { it > 0 }?.epochSecondToZonedTime()?.toLocalDate(),
        name = name,
        postsCount = postsCount.toInt(),
        gender = Gender.values().findLast { it.number == sex.toInt() } ?: Gender.UNDEFINED,
        status = status,
        hasVip = vip.toInt() != 0,
        city = cityName?.let {
            // A city is only built when cityName is present, and it carries the currency symbol of
            // the country.
            City(
                cityId,
                it,
                CurrencyUtils.symbol(countryCurrency)
            )
        },
        country = countryName?.let { Country(countryId, it) },
        lastLocation = (lat?.let { lat -> lon?.let { lon -> LatLng(lat, lon) } }),
        deletionDt = deletedDate?.let { ZonedDateTime.now().plusSeconds(deletedDate) }?.takeIf { deletedStatus == 1L },
        verified = verified == 1L,
        friends = followingCount,
        checkIn = checkinCount,
        sub = unconfirmedFriendsCount,
        rating = rating ?: 0,
        identity = identity,
        showOnMap = when (showOnMap) {
            // The same 0, 1 and 2 rule as the login mapping, compared here as Long; any other
            // value throws.
            0L -> ShowOnMapType.NOBODY
            1L -> ShowOnMapType.FRIEND
            2L -> ShowOnMapType.ALL
            else -> throw ClassCastException("not available showOnMap type $showOnMap")
        },
        privacySettings = privacySettings,
        isOnlyFriendVisible = profileVisibleOnlyToFriends == 1,
        isBlocked = block == 1,
        isVisible = isVisible == 1,
        currency = CurrencyUtils.symbol(countryCurrency),
        isFriend = isFriend?.toInt() != 0,
        invites = Profile.Invites(count = invites?.count, link = invites?.link)
    ),
    data = Profile.Data(
        photos = mutableListOf(UserImage.avatar(avatar, avatarSmall)).apply {
            // The avatar is always the first photo, followed by the album entries in server order;
            // a null album leaves only the avatar.
            photoAlbum?.forEach { add(UserImage(it.id, it.big, it.small)) }
        },
        gifts = gifts.map {
            // idSender is set only when the gift type is "1" and idFrom parses as a Long;
            // otherwise it is null.
            Gift(
                id = it.idGift.toLong(),
                image = FlopiImage(it.imageUrl, it.smallImageUrl),
                sender = it.name,
                text = it.text,
                idSender = if (it.type == "1") it.idFrom?.toLongOrNull() else null
            )
        },
        isOnline = online == 1L,
        isLiked = liked != null && liked == 1L,
        mail = mail
    )
)

/**
 * Each item gets the envelope's count, maxPrice and minPrice, so all items in one reply share the
 * same range.
 */
fun FleaMarketData.toDomain(): List<FleaMarketItemDomain> = result.map { it.toDomain(count, maxPrice, minPrice) }

/**
 * With the defaults, max is 0 and min is Int.MAX_VALUE when no range is supplied.
 */
fun FleaMarketItem.toDomain(
    count: Int? = null,
    max: Int = 0,
    min: Int = Int.MAX_VALUE
) = FleaMarketItemDomain(
    id = id,
    title = title,
    price = price,
    descriptor = descr,
    address = cityId?.let {
        // An address exists only when both cityId and city are non-null; for example, a city name
        // without an id gives a null address.
        city?.let { city ->
            PickedCity(
                it,
                city,
                countryId,
                country,
                CurrencyUtils.symbol(currency),
            )
        }
    },
    phone = phone,
    data = date,
    images = photos.map { FleaMarketPhotoDomain(it.id ?: Random.nextInt(), it.photo, it.smallPhoto) },
    userId = userId,
    type = when (type) {
        "0" -> FleaMarketType.BUY
        "1" -> FleaMarketType.SELL
        "2" -> FleaMarketType.RENT
        else -> throw ClassCastException("Unknown viewType $type")
    },
    catId = catId,
    currency = CurrencyUtils.symbol(currency),
    count = count,
    maxPrice = max,
    minPrice = min
)

/**
 * Returns the age in whole years, or null when birthday is 0.
 */
private fun MapUserData.age(): Int? {
    // A zero birthday means none was given, so no age is shown.
    if (birthday == 0L) {
        return null
    }
    // The epoch seconds are turned into a zoned time before the year count.
    return birthday.epochSecondToZonedTime().let {
        // YEARS.between counts only complete years, so someone 25 years and 11 months old gets 25.
        ChronoUnit.YEARS.between(
            it,
            ZonedDateTime.now()
        ).toInt()
    }
}

/**
 * Turns map users into markers; printableLocation is always empty and isVip is true only when vip
 * is 1.
 */
fun List<MapUserData>.toDomainUser(): List<MapUserAndEvent> =
    map {
        // age() is computed against the current time, so the same data can give a different age on
        // another day.
        MapUserAndEvent.MapUser(
            id = it.uid,
            avatarUrl = it.avatar,
            smallAvatarUrl = it.avatarSmall,
            location = LatLng(it.lat, it.lon),
            name = it.name,
            age = it.age(),
            printableLocation = "",
            status = it.status,
            isVip = it.vip == 1
        )
    }

/**
 * Turns map events into markers, with the start time already formatted as text.
 */
fun List<MapEventData>.toDomainEvent(): List<MapUserAndEvent> =
    map {
        // dateStart is converted from epoch seconds and then formatted.
        MapUserAndEvent.MapEvent(
            id = it.id,
            avatarUrl = it.avatar,
            smallAvatarUrl = it.avatarSmall,
            address = it.address,
            location = LatLng(it.lat, it.lon),
            name = it.name,
            dateStart = it.dateStart.epochSecondToZonedTime().formatted(),
            countSub = it.countSubscribers,
            status = it.status,

            )
    }

/**
 * Maps a feed post; likers become Post.User entries with userPostType -1 and isVip true.
 */
fun PostData.toDomain() = Post(
    id = postId,
    author = Post.User(
        id = this.user.uid,
        imageUrl = user.avatarSmall,
        name = user.name,
        userPostType = user.userPostType,
        isVip = user.vip == 1,
        isOnline = user.online == 1,
        isEdgar = user.verified == 1
    ),
    date = date.epochSecondToZonedTime(),
    imageUrl = imageSmall,
    likesCount = this.likes,
    commentsCount = commentCount,
    // at most three likers are listed, an ellipsis marks the rest
    whoLikesNames = this.likesUser.takeIf { !it.isNullOrEmpty() }?.let {
        // For five likers A to E, dropLast(2) keeps A, B and C.
        val test = when {
            // The list is only cut when it has more than three entries.
            it.size > 3 -> it.dropLast(it.size - 3)
            else -> it
        }
        // This gives "A, B, C" for three names.
        val text = test.joinToString(", ")
        // The ellipsis is appended straight after the last name, with no space: "A, B, C...".
        text + when {
            // It is added only when names were cut, so exactly three likers get no ellipsis.
            it.size > 3 -> "..."
            else -> ""
        }
    } ?: "",
    link = "",
    dateUpdate = dateUpdate?.epochSecondToZonedTime(),
    content = text,
    isLiked = like == 1,
    videoUrl = videoUrl,
    isAllowComment = this.commentPermission == 1,
    likesUsers = likesUser?.map {
        // Each liker keeps its uid and avatar, and takes its display name from whoLikesNames.
        Post.User(
            it.uid,
            imageUrl = it.avatar,
            name = it.whoLikesNames,
            userPostType = -1,
            isVip = true
        )
    } ?: emptyList(),
    isUserAuthor = false
)

/**
 * Maps a newly created post: the like and comment counts are 0, isLiked is false and isUserAuthor
 * is true.
 */
fun CreatePostData.toDomain() = Post(
    id = postId,
    author = Post.User(
        id = this.user.uid,
        imageUrl = user.avatarSmall,
        name = user.name,
        userPostType = user.userPostType,
        isVip = user.vip == 1,
        isOnline = user.online == 1,
        isEdgar = user.verified == 1
    ),
    date = date.epochSecondToZonedTime(),
    imageUrl = imageSmall,
    likesCount = 0,
    commentsCount = 0,
    whoLikesNames = this.likesUser.takeIf { !it.isNullOrEmpty() }?.let {
        // The same three-name cut as in the feed post mapping.
        val test = when {
            it.size > 3 -> it.dropLast(it.size - 3)
            else -> it
        }
        // Names are joined with a comma and a space.
        val text = test.joinToString(", ")
        // "..." is added only when there were more than three likers.
        text + when {
            it.size > 3 -> "..."
            else -> ""
        }
    } ?: "",
    link = "",
    dateUpdate = dateUpdate?.epochSecondToZonedTime(),
    content = text,
    isLiked = false,
    videoUrl = videoUrl,
    isAllowComment = this.commentPermission == 1,
    likesUsers = likesUser?.map {
        // Likers are mapped the same way as for feed posts.
        Post.User(
            it.uid,
            imageUrl = it.avatar,
            name = it.whoLikesNames,
            userPostType = -1,
            isVip = true
        )
    } ?: emptyList(),
    isUserAuthor = true
)

/**
 * Maps a single fetched post; the author uid is converted to Long and a null name becomes "".
 */
fun GetPostData.toDomain() = Post(
    id = postId,
    author = Post.User(
        id = this.user.uid.toLong(),
        imageUrl = user.avatarSmall,
        name = user.name ?: "",
        userPostType = user.userPostType,
        isVip = user.vip == 1,
        isOnline = user.online == 1,
        isEdgar = user.verified == 1
    ),
    date = date.epochSecondToZonedTime(),
    imageUrl = imageSmall,
    likesCount = this.likes,
    commentsCount = commentCount,
    whoLikesNames = this.likesUser.takeIf { !it.isNullOrEmpty() }?.let {
        // The same three-name cut as in the other post mappings.
        val test = when {
            it.size > 3 -> it.dropLast(it.size - 3)
            else -> it
        }
        // The kept names are joined with ", ".
        val text = test.joinToString(", ")
        text + when {
            it.size > 3 -> "..."
            else -> ""
        }
    } ?: "",
    link = "",
    dateUpdate = dateUpdate?.epochSecondToZonedTime(),
    content = text,
    isLiked = like == 1,
    videoUrl = videoUrl,
    isAllowComment = this.commentPermission == 1,
    likesUsers = likesUser?.map {
        // Likers use userPostType -1 and isVip true, as in the other post mappings.
        Post.User(
            it.uid,
            imageUrl = it.avatar,
            name = it.whoLikesNames,
            userPostType = -1,
            isVip = true
        )
    } ?: emptyList(),
    isUserAuthor = false
)


/**
 * Gives each gender the number getAllPosts sends as sex; this when is exhaustive, so a new Gender
 * value must be added here.
 */
fun Gender.uiPosition() = when (this) {
    // FEMALE is 0.
    Gender.FEMALE -> 0
    // MALE is 1.
    Gender.MALE -> 1
    // UNDEFINED is 2.
    Gender.UNDEFINED -> 2
}
