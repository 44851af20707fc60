/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose suspend methods each
 * map to one request and return the reply parsed into a response type. Most methods send multipart
 * form parts that the caller has already built as RequestBody or MultipartBody.Part values. Others
 * send everything as URL query parameters, and some mix the two. Where a method takes the session
 * key, it travels either as a part named key or as a query parameter named key. No method holds
 * state: each one suspends until its response arrives, and a failed request reaches the caller as
 * an exception thrown from the call, not as a return value.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.AddCommentInPostResponse
import ae.d4y.d4youapp.api.response.AddImageToMessageResponse
import ae.d4y.d4youapp.api.response.BlackListResponse
import ae.d4y.d4youapp.api.response.CheckEmailResponse
import ae.d4y.d4youapp.api.response.CreatePostResponse
import ae.d4y.d4youapp.api.response.EmptyListResponse
import ae.d4y.d4youapp.api.response.EmptyResponse
import ae.d4y.d4youapp.api.response.EventSubResponse
import ae.d4y.d4youapp.api.response.FleaMarketCatResponse
import ae.d4y.d4youapp.api.response.FleaMarketCreateResponse
import ae.d4y.d4youapp.api.response.FleaMarketPhotoResponse
import ae.d4y.d4youapp.api.response.FleaMarketResponse
import ae.d4y.d4youapp.api.response.FleaMarketTopSearchResponse
import ae.d4y.d4youapp.api.response.FriendResponse
import ae.d4y.d4youapp.api.response.GetAllGiftsResponse
import ae.d4y.d4youapp.api.response.GetAllPostsResponse
import ae.d4y.d4youapp.api.response.GetBalanceResponse
import ae.d4y.d4youapp.api.response.GetCitiesResponse
import ae.d4y.d4youapp.api.response.GetCommentsForPostResponse
import ae.d4y.d4youapp.api.response.GetCountriesResponse
import ae.d4y.d4youapp.api.response.GetEventsResponse
import ae.d4y.d4youapp.api.response.GetFlopExpireResponse
import ae.d4y.d4youapp.api.response.GetKeyGenerateResponse
import ae.d4y.d4youapp.api.response.GetLikesListResponse
import ae.d4y.d4youapp.api.response.GetMapEventResponse
import ae.d4y.d4youapp.api.response.GetMapUsersResponse
import ae.d4y.d4youapp.api.response.GetOrientationsResponse
import ae.d4y.d4youapp.api.response.GetPostResponse
import ae.d4y.d4youapp.api.response.GetProfileResponseV2
import ae.d4y.d4youapp.api.response.GetSwipesResponse
import ae.d4y.d4youapp.api.response.GroupDetailsResponse
import ae.d4y.d4youapp.api.response.GroupRequestResponse
import ae.d4y.d4youapp.api.response.GroupSubResponse
import ae.d4y.d4youapp.api.response.GroupsResponse
import ae.d4y.d4youapp.api.response.IntResponse
import ae.d4y.d4youapp.api.response.InviteHistoryResponse
import ae.d4y.d4youapp.api.response.InviteResponse
import ae.d4y.d4youapp.api.response.InviteUserGroup
import ae.d4y.d4youapp.api.response.LikePostResponse
import ae.d4y.d4youapp.api.response.LikeResponse
import ae.d4y.d4youapp.api.response.LoginResponse
import ae.d4y.d4youapp.api.response.MeetingCommentsResponse
import ae.d4y.d4youapp.api.response.MeetingListResponse
import ae.d4y.d4youapp.api.response.MeetingResponse
import ae.d4y.d4youapp.api.response.RecoveryResponse
import ae.d4y.d4youapp.api.response.RefillLimitResponse
import ae.d4y.d4youapp.api.response.RefillResponse
import ae.d4y.d4youapp.api.response.SendGiftResponse
import ae.d4y.d4youapp.api.response.SignUpResponse
import ae.d4y.d4youapp.api.response.SkipResponse
import ae.d4y.d4youapp.api.response.SuicideResponse
import ae.d4y.d4youapp.api.response.SwipeCountResponse
import ae.d4y.d4youapp.api.response.UnblockResponse
import ae.d4y.d4youapp.api.response.UpdateProfileResponse
import ae.d4y.d4youapp.api.response.UploadAlbumResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations, and the base URL set on
 * the Retrofit instance completes each path. A path that starts with a slash is resolved from the
 * host root and drops any path segments of the base URL. A path without one is resolved relative
 * to the base URL. The two forms here therefore reach the same place only when the base URL has no
 * path.
 */
interface RestService {
    /**
     * Pages through notifications with count and offset sent as text parts that the caller
     * converts to RequestBody. For example, the second page of 20 would pass count "20" and offset
     * "20".
     */
    @Multipart
    @POST("/notifications/get_list")
    suspend fun getEvents(
        @Part("key") key: RequestBody,
        @Part("count") count: RequestBody,
        @Part("offset") offset: RequestBody
    ): GetEventsResponse

    /**
     * Like likeUser below, it sends only the key part and the user_id part. The methods differ
     * only in path and response type.
     */
    @Multipart
    @POST("/liking/skipping_user")
    suspend fun skipUser(
        @Part("key") key: RequestBody,
        @Part("user_id") userId: RequestBody
    ): SkipResponse

    /**
     * Shares the LikeResponse type with superLikeUser, which posts the same key and user_id parts
     * plus a priority part.
     */
    @Multipart
    @POST("/liking/like_user")
    suspend fun likeUser(
        @Part("key") key: RequestBody,
        @Part("user_id") userId: RequestBody
    ): LikeResponse

    @Multipart
    @POST("/liking/super_like_user")
    suspend fun superLikeUser(
        @Part("key") key: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("priority") priority: RequestBody
    ): LikeResponse

    /**
     * Sends only the key part and reads the count back as an IntResponse.
     */
    @Multipart
    @POST("/notifications/get_count")
    suspend fun getEventsCount(
        @Part("key") key: RequestBody
    ): IntResponse

    @Multipart
    @POST("/liking/get_likes_list")
    suspend fun getLikesList(
        @Part("key") key: RequestBody
    ): GetLikesListResponse

    /**
     * Every filter is sent as multipart text. city_id is nullable, and Retrofit leaves out a null
     * part entirely, so passing null removes the city filter from the request instead of sending
     * an empty value.
     */
    @Multipart
    @POST("/liking/get_users")
    suspend fun getSwipesUsers(
        @Part("key") key: RequestBody,
        @Part("city_id") cityId: RequestBody?,
        @Part("sex") sex: RequestBody,
        @Part("age_from") ageFrom: RequestBody,
        @Part("age_to") ageTo: RequestBody,
        @Part("online") isOnline: RequestBody
    ): GetSwipesResponse

    /**
     * Posts to the same liking/get_users path as getSwipesUsers with the same filters and response
     * type, and adds count and offset parts in front of them.
     */
    @Multipart
    @POST("/liking/get_users")
    @Deprecated("Back-end ignores count and offset params")
    suspend fun getSwipesUsersPaged(
        @Part("key") key: RequestBody,
        @Part("count") count: RequestBody,
        @Part("offset") offset: RequestBody,
        @Part("city_id") cityId: RequestBody?,
        @Part("sex") sex: RequestBody,
        @Part("age_from") ageFrom: RequestBody,
        @Part("age_to") ageTo: RequestBody,
        @Part("online") isOnline: RequestBody
    ): GetSwipesResponse

    /**
     * Unlike the liking calls above, this one sends the key as a plain query string on a GET, so
     * the caller passes a String rather than a RequestBody.
     */
    @GET("/liking/check_limit")
    suspend fun checkLimit(
        @Query("key") key: String
    ): SwipeCountResponse

    /**
     * The fixed login_type and device values sit in the path annotation. Retrofit keeps that query
     * string in the URL and sends the five fields as the multipart body.
     */
    @Multipart
    @POST("profile/sign_up?login_type=1&device=android")
    suspend fun signUp(
        @Part("mail") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("lang") language: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("appVersion") appVersion: RequestBody
    ): SignUpResponse

    @Multipart
    @POST("profile/sign_up2?login_type=1&device=android")
    suspend fun signUp2(
        @Part("mail") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("lang") language: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("appVersion") appVersion: RequestBody,
        @Part("name") name: RequestBody,
        @Part("sex") sex: RequestBody,
        @Part avatar: MultipartBody.Part?,
        @Part("city_id") city: RequestBody?,
        @Part("birthday") birthday: RequestBody?,
        @Part("invintation_code") inviteCode: RequestBody?,
        @Part photos: List<MultipartBody.Part>
    ): SignUpResponse

    /**
     * Posts to the same sign_up2 path as signUp2 but with a different fixed login_type value and
     * no password, name, sex or photo parts. A null inviteCode is left out.
     */
    @Multipart
    @POST("profile/sign_up2?login_type=3&device=android")
    suspend fun signUpGoogle(
        @Part("mail") email: RequestBody,
        @Part("lang") language: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("appVersion") appVersion: RequestBody,
        @Part("invintation_code") inviteCode: RequestBody?
    ): SignUpResponse

    /**
     * The language is sent under the part name language, while the sign-up calls use lang. The
     * server receives each name exactly as written.
     */
    @Multipart
    @POST("profile/login?device=android")
    suspend fun login(
        @Part("mail") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("language") language: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("appVersion") appVersion: RequestBody
    ): LoginResponse

    /**
     * Sends an id_token part where login has a password part. It uses the same fixed login_type
     * value as signUpGoogle.
     */
    @Multipart
    @POST("profile/login?login_type=3&device=android")
    suspend fun loginGoogle(
        @Part("mail") email: RequestBody,
        @Part("id_token") idToken: RequestBody,
        @Part("language") language: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("appVersion") appVersion: RequestBody
    ): LoginResponse

    /**
     * The image is a prebuilt MultipartBody.Part, so its annotation has no name. The key goes
     * alongside it as a text part.
     */
    @Multipart
    @POST("message/add_image")
    suspend fun addImageToMessage(
        @Part("key") key: RequestBody,
        @Part image: MultipartBody.Part
    ): AddImageToMessageResponse

    /**
     * The path already carries fixed flags after "?&". Retrofit appends uid, key and lang after
     * those flags, so a call for user 42 adds uid=42 to that fixed query and URL-encodes the key
     * and language.
     */
    @GET("profile/get?&is_android=1&need_to_check_access=0&gifts=1")
    suspend fun getProfile(
        @Query("uid") userId: Long,
        @Query("key") token: String,
        @Query("lang") language: String
    ): GetProfileResponseV2

    /**
     * Mixes query and part parameters. key and comment_permission go in the URL next to type=1
     * from the path, while text and the optional image form the multipart body. A null image is
     * omitted, leaving a text-only body.
     */
    @Multipart
    @POST("post/create?type=1")
    suspend fun createPost(
        @Query("key") key: String,
        @Query("comment_permission") commentPermission: Int,
        @Part("text") text: RequestBody,
        @Part image: MultipartBody.Part?,
    ): CreatePostResponse

    /**
     * Unlike createPost, the image part is required here. The group_id travels as a text part
     * after it.
     */
    @Multipart
    @POST("group/post_create?type=1")
    suspend fun createGroupPost(
        @Query("key") key: String,
        @Query("comment_permission") commentPermission: Int,
        @Part("text") text: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("group_id") groupId: RequestBody
    ): EmptyResponse

    /**
     * Kotlin default arguments let a caller pass only the language. getCountries(language = "en")
     * sends offset=0 and count=300, and because Retrofit drops null query values, it sends no
     * query parameter.
     */
    @GET("profile/get_countries")
    suspend fun getCountries(
        @Query("query") query: String? = null,
        @Query("offset") offset: Int = 0,
        @Query("count") count: Int = 300,
        @Query("lang") language: String
    ): GetCountriesResponse

    /**
     * Follows the same defaults pattern as getCountries, but with count 200. countryId and
     * language are the only arguments a caller must supply.
     */
    @GET("profile/get_cities")
    suspend fun getCities(
        @Query("country_id") countryId: Long,
        @Query("query") query: String? = null,
        @Query("offset") offset: Int = 0,
        @Query("count") count: Int = 200,
        @Query("lang") language: String
    ): GetCitiesResponse

    @GET("profile/get_orientation")
    suspend fun getOrientation(
        @Query("lang") language: String
    ): GetOrientationsResponse

    /**
     * Every field except key and language defaults to null, and null parts are skipped, so only
     * the fields a caller passes reach the server. For example, supplying just name sends key,
     * name and lang. The coordinates go out under the part names lan and lon, exactly as written.
     */
    @Multipart
    @JvmSuppressWildcards
    @POST("profile/update")
    suspend fun updateProfile(
        @Part("key") key: RequestBody,
        @Part("mail") email: RequestBody? = null,
        @Part("name") name: RequestBody? = null,
        @Part("lang") language: RequestBody,
        @Part("birthday") birthday: RequestBody? = null,
        @Part("status") status: RequestBody? = null,
        @Part("sex") sex: RequestBody? = null,
        @Part("city_id") cityId: RequestBody? = null,
        @Part("city_name") cityName: RequestBody? = null,
        @Part("country_id") countryId: RequestBody? = null,
        @Part("country_name") countryName: RequestBody? = null,
        @Part avatar: MultipartBody.Part? = null,
        @Part("lan") latitudePart: RequestBody? = null,
        @Part("lon") longitudePart: RequestBody? = null,
        @Part("orientation") orientationIdPart: RequestBody? = null,
        @Part("show_on_map") showOnMap: RequestBody? = null,
        @Part("privacy_settings") privacySettings: RequestBody? = null,
        @Part("profile_visible_only_to_friends") isShowProfileFriend: RequestBody? = null,
    ): UpdateProfileResponse

    /**
     * Reuses the profile/update path to send only key, push_token and lang, and parses the same
     * UpdateProfileResponse as updateProfile.
     */
    @Multipart
    @JvmSuppressWildcards
    @POST("profile/update")
    suspend fun sendFcmToken(
        @Part("key") key: RequestBody,
        @Part("push_token") pushToken: RequestBody,
        @Part("lang") language: RequestBody,
    ): UpdateProfileResponse

    @Multipart
    @POST("profile/upload_photoalbum")
    suspend fun uploadAlbum(
        @Part("key") key: RequestBody,
        @Part photos: List<MultipartBody.Part>
    ): UploadAlbumResponse

    /**
     * The photo to remove is named by the photo_id text part, and the reply is read as an
     * IntResponse.
     */
    @Multipart
    @POST("profile/delete_photoalbum_photo")
    suspend fun deleteAlbumPhoto(
        @Part("key") key: RequestBody,
        @Part("photo_id") photoId: RequestBody
    ): IntResponse

    /**
     * The area is described by a lat/lon pair plus southwest and northeast corner coordinates, all
     * sent as text parts the caller formats. The paging and user filters follow getSwipesUsers,
     * and city_id is again dropped when null.
     */
    @Multipart
    @POST("map/get_users")
    suspend fun getMapUsers(
        @Part("key") token: RequestBody,
        @Part("lat") latitude: RequestBody,
        @Part("lon") longitude: RequestBody,
        @Part("southwest_lat") southwestLatitude: RequestBody,
        @Part("southwest_lon") southwestLongitude: RequestBody,
        @Part("northeast_lat") northeastLatitude: RequestBody,
        @Part("northeast_lon") northeastLongitude: RequestBody,
        @Part("offset") offset: RequestBody,
        @Part("count") count: RequestBody,
        @Part("city_id") cityId: RequestBody?,
        @Part("sex") sex: RequestBody,
        @Part("age_from") ageFrom: RequestBody,
        @Part("age_to") ageTo: RequestBody,
        @Part("online") isOnline: RequestBody
    ): GetMapUsersResponse

    /**
     * Takes the same location, corner and paging parts as getMapUsers but none of its user
     * filters, and parses into GetMapEventResponse.
     */
    @Multipart
    @POST("map/get_events")
    suspend fun getMapEvents(
        @Part("key") token: RequestBody,
        @Part("lat") latitude: RequestBody,
        @Part("lon") longitude: RequestBody,
        @Part("southwest_lat") southwestLatitude: RequestBody,
        @Part("southwest_lon") southwestLongitude: RequestBody,
        @Part("northeast_lat") northeastLatitude: RequestBody,
        @Part("northeast_lon") northeastLongitude: RequestBody,
        @Part("offset") offset: RequestBody,
        @Part("count") count: RequestBody
    ): GetMapEventResponse

    @Multipart
    @POST("map/get_places")
    @Deprecated("Not implemented")
    suspend fun getMapPlaces()

    @Multipart
    @POST("map/add_place")
    @Deprecated("Not implemented")
    suspend fun addPlaceToMap()

    @Multipart
    @POST("map/get_checkins")
    @Deprecated("Not implemented")
    suspend fun getMapCheckins()

    @Multipart
    @POST("map/remove_ad")
    @Deprecated("Not implemented")
    suspend fun removeMapAd()

    @Multipart
    @POST("map/get_ad")
    @Deprecated("Not implemented")
    suspend fun getMapAd()

    @Multipart
    @POST("map/add_ad")
    @Deprecated("Not implemented")
    suspend fun addMapAd()

    @Multipart
    @POST("map/add_checkin")
    @Deprecated("Not implemented")
    suspend fun addMapCheckin()

    /**
     * Sends only the key and a lat/lon pair as text parts, using the same part names as the map
     * queries above.
     */
    @Multipart
    @POST("map/set_position")
    suspend fun setMapPosition(
        @Part("key") token: RequestBody,
        @Part("lat") latitude: RequestBody,
        @Part("lon") longitude: RequestBody,
    ): IntResponse

    /**
     * The uid part comes from a Long rather than a RequestBody. How that value is encoded depends
     * on the converters registered with the Retrofit instance.
     */
    @Multipart
    @POST("message/get_all_new_messages")
    suspend fun getAllNewMessages(
        @Part("key") key: RequestBody,
        @Part("uid") userId: Long
    ): IntResponse

    /**
     * A POST with only a query parameter. Retrofit sends an empty request body and puts the
     * URL-encoded address in the query string.
     */
    @POST("profile/check_email")
    suspend fun checkMail(
        @Query("mail") mail: String
    ): CheckEmailResponse

    /**
     * Sends key and lang as text parts and parses the gift catalogue into GetAllGiftsResponse.
     */
    @Multipart
    @POST("gifts/get_all")
    suspend fun getCategoryGift(
        @Part("key") key: RequestBody,
        @Part("lang") language: RequestBody,
    ): GetAllGiftsResponse

    /**
     * Sends id_wallet, amount and type_op as text parts, with the session key as the last part of
     * the body.
     */
    @Multipart
    @POST("wallet/generate_key")
    suspend fun getKeyGenerate(
        @Part("id_wallet") wallet: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part("type_op") type: RequestBody,
        @Part("key") key: RequestBody
    ): GetKeyGenerateResponse

    /**
     * A read-only GET with the key in the URL. It parses into GetFlopExpireResponse.
     */
    @GET("vip/get_flop_expire")
    suspend fun getFlopExpire(
        @Query("key") key: String
    ): GetFlopExpireResponse

    /**
     * Forwards transaction_id, receipt, product_id and device as text parts. autoSubscribe posts
     * the same set plus type_op, and refill posts it with amount as well.
     */
    @Multipart
    @POST("/vip/activate_flopi")
    suspend fun activateFlopi(
        @Part("key") key: RequestBody,
        @Part("transaction_id") transactionId: RequestBody,
        @Part("receipt") receipt: RequestBody,
        @Part("product_id") productId: RequestBody,
        @Part("device") device: RequestBody,
    ): IntResponse

    @Multipart
    @POST("/vip/autosubscribe")
    suspend fun autoSubscribe(
        @Part("key") key: RequestBody,
        @Part("type_op") typeOp: RequestBody,
        @Part("transaction_id") transactionId: RequestBody,
        @Part("receipt") receipt: RequestBody,
        @Part("product_id") productId: RequestBody,
        @Part("device") device: RequestBody,
    ): IntResponse

    /**
     * A GET with the key as its only query parameter.
     */
    @GET("wallet/balance")
    suspend fun getBalance(
        @Query("key") key: String
    ): GetBalanceResponse

    /**
     * The key is the last parameter here. Retrofit writes parts in parameter order, so the key is
     * also the last part in the body.
     */
    @Multipart
    @POST("wallet/refill")
    suspend fun refill(
        @Part("product_id") product_id: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part("type_op") type_op: RequestBody,
        @Part("device") device: RequestBody,
        @Part("receipt") receipt: RequestBody,
        @Part("transaction_id") transaction_id: RequestBody,
        @Part("key") key: RequestBody
    ): RefillResponse

    /**
     * A null my, invite or id_user is omitted. A non-null Boolean is written with toString, so my
     * = true sends my=true. The page size goes out as limit, and city defaults to 0 when a caller
     * does not supply it.
     */
    @GET("group/search")
    suspend fun groupSearch(
        @Query("key") key: String,
        @Query("page") page: Int,
        @Query("limit") count: Int,
        @Query("search_string") query: String,
        @Query("my") my: Boolean?,
        @Query("invite") invite: Boolean?,
        @Query("id_user") userId: Long?,
        @Query("city") city: Int = 0
    ): GroupsResponse

    /**
     * A POST with only query parameters, so its body is empty. By default it asks for posts with
     * count=20000.
     */
    @POST("group/get")
    suspend fun groupGet(
        @Query("key") key: String,
        @Query("id") id: Int,
        @Query("posts") posts: Boolean = true,
        @Query("count") count: Int = 20000
    ): GroupDetailsResponse

    /**
     * The subscribe flag is an Int sent as a query value, and the reply is parsed as full group
     * details rather than a status code.
     */
    @POST("group/subscribe")
    suspend fun groupSubscribe(
        @Query("key") key: String,
        @Query("id_user") idUser: Long,
        @Query("id_group") idGroup: Int,
        @Query("subscribe") subscribe: Int
    ): GroupDetailsResponse

    /**
     * Identifies the group by id alone and expects an EmptyResponse.
     */
    @POST("group/delete")
    suspend fun groupDelete(
        @Query("key") key: String,
        @Query("id") id: Int
    ): EmptyResponse

    /**
     * Needs both the post id and the owning group id to remove a group post.
     */
    @POST("group/post_remove")
    suspend fun groupDeletePost(
        @Query("key") key: String,
        @Query("post_id") id: Int,
        @Query("group_id") idGroup: Int,
    ): EmptyResponse

    /**
     * image defaults to null, and a null image is omitted, leaving the picture out of the request.
     * A null friends part is dropped the same way.
     */
    @Multipart
    @POST("group/edit")
    suspend fun groupEdit(
        @Part("key") key: RequestBody,
        @Part("id_group") id: RequestBody,
        @Part("group_type") groupType: RequestBody,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part image: MultipartBody.Part? = null,
        @Part("post_permission") postPermission: RequestBody,
        @Part("friends") friends: RequestBody?
    ): EmptyListResponse

    /**
     * Takes the same fields as groupEdit without id_group or friends. Its image parameter is named
     * photos and has no default, so callers must pass it, even as null.
     */
    @Multipart
    @POST("group/create")
    suspend fun groupCreate(
        @Part("key") key: RequestBody,
        @Part("group_type") groupType: RequestBody,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part photos: MultipartBody.Part?,
        @Part("post_permission") postPermission: RequestBody
    ): EmptyListResponse

    /**
     * The path is sent spelled confrim. confirm defaults to null and is then left out of the URL,
     * as is a null id_user.
     */
    @POST("group/confrim")
    suspend fun groupRequestConfirm(
        @Query("key") key: String,
        @Query("id_group") idGroup: Long,
        @Query("type") type: Int,
        @Query("id_user") idUser: Long?,
        @Query("confirm") confirm: Int? = null
    ): IntResponse

    /**
     * count defaults to Int.MAX_VALUE, so a call that omits it sends count=2147483647.
     */
    @GET("group/load_subscribers")
    suspend fun groupSub(
        @Query("key") key: String,
        @Query("id") id: Long,
        @Query("search") query: String,
        @Query("count") count: Int = Int.MAX_VALUE
    ): GroupSubResponse

    @GET("invite/get_link")
    suspend fun getInviteLink(
        @Query("key") key: String,
    ): InviteResponse

    /**
     * The caller's count goes out under the query name limit, next to offset.
     */
    @GET("invite/history")
    suspend fun getInviteHistory(
        @Query("key") key: String,
        @Query("offset") offset: Int,
        @Query("limit") count: Int
    ): InviteHistoryResponse

    /**
     * A GET that sends the new identity string as a URL-encoded query value.
     */
    @GET("identity/update")
    suspend fun changeIdentity(
        @Query("key") key: String,
        @Query("identity") identity: String,
    ): EmptyListResponse

    /**
     * A POST with only query parameters. The search text is always sent, even when it is empty.
     */
    @POST("group/request_list")
    suspend fun groupRequestList(
        @Query("key") key: String,
        @Query("id_group") idGroup: Long,
        @Query("search") query: String,
    ): GroupRequestResponse

    @POST("group/complaint")
    suspend fun groupComplaint(
        @Query("key") key: String,
        @Query("id_group") id: Int
    ): IntResponse

    /**
     * A null city or age bound is dropped, while sex and online are always sent. The upper age
     * bound goes out as age_To with a capital T, unlike age_to in getAllPosts, and the server
     * receives it exactly so.
     */
    @POST("followers/search")
    suspend fun searchUsers(
        @Query("key") key: String,
        @Query("query") query: String,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("city_id") cityId: Long?,
        @Query("sex") sex: Int,
        @Query("online") online: Int,
        @Query("age_from") ageFrom: Int?,
        @Query("age_To") ageTo: Int?
    ): FriendResponse

    /**
     * Only key, post_id and comment_permission are required. A null text or image part is left out
     * of the body, and the reply is parsed as the updated post.
     */
    @Multipart
    @POST("post/update")
    suspend fun updatePost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
        @Part("text") text: RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part("comment_permission") commentPermission: RequestBody,
    ): GetPostResponse

    /**
     * city_id defaults to 0 and sex defaults to 2, and a null query is left out.
     */
    @GET("group/invite_users")
    suspend fun groupInviteUsers(
        @Query("id_group") idGroup: Int,
        @Query("key") key: String,
        @Query("query") query: String?,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("city_id") city_id: Int = 0,
        @Query("sex") sex: Int = 2,
    ): InviteUserGroup

    /**
     * friends is a single text part, so the caller serialises the whole selection into one
     * RequestBody.
     */
    @Multipart
    @POST("group/send_invite")
    suspend fun groupSendInvite(
        @Part("key") key: RequestBody,
        @Part("id_group") id: RequestBody,
        @Part("friends") friends: RequestBody
    ): EmptyListResponse

    /**
     * Uses the same query, paging, city_id and sex defaults as groupInviteUsers, and adds uid to
     * choose whose list is read.
     */
    @GET("friends/get")
    suspend fun groupFriends(
        @Query("key") key: String,
        @Query("query") query: String?,
        @Query("uid") uid: Long,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("city_id") city_id: Int = 0,
        @Query("sex") sex: Int = 2,
    ): FriendResponse

    /**
     * Reads followers/get_following. unconfirmFriend below reads followers/get with an identical
     * parameter list. Both parse into FriendResponse, as do searchUsers, groupFriends and
     * getLikesPost.
     */
    @POST("followers/get_following")
    suspend fun confirmFriend(
        @Query("key") key: String,
        @Query("query") query: String,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("uid") userId: Long?,
        @Query("city_id") cityId: Long?,
        @Query("sex") sex: Int,
        @Query("online") online: Int,
        @Query("age_from") ageFrom: Int?,
        @Query("age_To") ageTo: Int?
    ): FriendResponse

    @POST("followers/get")
    suspend fun unconfirmFriend(
        @Query("key") key: String,
        @Query("query") query: String,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("uid") userId: Long?,
        @Query("city_id") cityId: Long?,
        @Query("sex") sex: Int,
        @Query("online") online: Int,
        @Query("age_from") ageFrom: Int?,
        @Query("age_To") ageTo: Int?
    ): FriendResponse

    @Multipart
    @POST("friends/get")
    @Deprecated("Not implemented")
    suspend fun getFriend()

    @Multipart
    @POST("friends/remove")
    @Deprecated("Not implemented")
    suspend fun removeFriend()

    /**
     * approveSub and deleteSub take the same key and uid and differ only in path.
     */
    @GET("followers/approve")
    suspend fun approveSub(
        @Query("key") key: String,
        @Query("uid") id: Long,
    ): IntResponse

    @GET("followers/decline")
    suspend fun deleteSub(
        @Query("key") key: String,
        @Query("uid") id: Long,
    ): IntResponse

    @Multipart
    @POST("friends/set_unconfirmed_as_viewed")
    @Deprecated("Not implemented")
    suspend fun setUnconfirmedAsViewed()

    @Multipart
    @POST("profile/complaint")
    @Deprecated("Not implemented")
    suspend fun complaintProfile()

    /**
     * Overloads the deprecated complaintProfile that takes no arguments. Kotlin picks this version
     * whenever key and uid are passed, and it sends them on a GET.
     */
    @GET("profile/complaint")
    suspend fun complaintProfile(
        @Query("key") key: String,
        @Query("uid") id: Long,
    ): IntResponse

    @Multipart
    @POST("post/complaint")
    suspend fun complaintPost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
    ): IntResponse

    /**
     * Old and new passwords travel as multipart parts in the POST body, not in the URL.
     */
    @Multipart
    @POST("profile/new_password")
    suspend fun changePassword(
        @Part("key") key: RequestBody,
        @Part("oldpass") oldPass: RequestBody,
        @Part("newpass") newPass: RequestBody
    ): IntResponse

    @Multipart
    @POST("message/refill_limit")
    suspend fun refillLimit(
        @Part("key") key: RequestBody
    ): RefillLimitResponse

    @GET("profile/suicide")
    suspend fun suicideProfile(
        @Query("key") key: String,
    ): SuicideResponse

    /**
     * Calls profile/undo_delete with the same single key that suicideProfile sends to
     * profile/suicide.
     */
    @GET("profile/undo_delete")
    suspend fun cancelDelete(
        @Query("key") key: String,
    ): IntResponse

    @GET("profile/block")
    suspend fun blockProfile(
        @Query("key") key: String,
        @Query("uid") id: Long,
    ): IntResponse

    /**
     * unblock_id is an Int here, where the profile calls take a Long uid. Both values go into the
     * URL of a POST with an empty body.
     */
    @POST("blacklist/update")
    suspend fun removeFromBlackList(
        @Query("key") key: String,
        @Query("unblock_id") unblockId: Int,
    ): UnblockResponse

    @POST("blacklist/list")
    suspend fun blacklist(
        @Query("key") key: String,
    ): BlackListResponse


    /**
     * Sends the key under the parameter name token, but as a part named key like the other post
     * calls.
     */
    @Multipart
    @POST("post/like_post")
    suspend fun likePost(
        @Part("key") token: RequestBody,
        @Part("post_id") id: RequestBody,
    ): LikePostResponse

    /**
     * Starts with a slash, so it resolves from the host root. The deprecated multipart
     * getPostLikes targets post/get_likes relative to the base URL instead.
     */
    @GET("/post/get_likes")
    suspend fun getLikesPost(
        @Query("key") key: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("post_id") id: Int
    ): FriendResponse

    /**
     * Paging values are text parts here, so the caller converts offset and count to RequestBody.
     */
    @Multipart
    @POST("post/get_comments")
    suspend fun getCommentsForPost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
        @Part("offset") offset: RequestBody,
        @Part("count") count: RequestBody,
    ): GetCommentsForPostResponse

    /**
     * A null reply_for_user_id part is omitted, so the comment is sent without that field.
     */
    @Multipart
    @POST("post/add_comment")
    suspend fun addCommentInPost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
        @Part("text") text: RequestBody,
        @Part("reply_for_user_id") replyForUserId: RequestBody?,
    ): AddCommentInPostResponse

    @Multipart
    @POST("post/unsubscribe")
    @Deprecated("Unused")
    suspend fun unsubscribeFromPost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
    )

    @Multipart
    @POST("post/like_comment")
    suspend fun likeCommentInPost(
        @Part("key") key: RequestBody,
        @Part("comment_id") commentId: RequestBody,
    ): IntResponse

    @Multipart
    @POST("post/remove_comment")
    suspend fun removeComment(
        @Part("key") key: RequestBody,
        @Part("comment_id") commentId: RequestBody,
    ): IntResponse

    @Multipart
    @POST("post/complaint_comment")
    suspend fun complaintPostComment(
        @Part("key") key: RequestBody,
        @Part("comment_id") commentId: RequestBody,
    ): IntResponse

    @Multipart
    @POST("post/get_likes")
    @Deprecated("Unused")
    suspend fun getPostLikes(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
    )

    @Multipart
    @POST("post/remove")
    suspend fun removePost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
    ): IntResponse

    /**
     * Sends both a wkey part and a key part, each from its own argument. text may be null and is
     * then omitted.
     */
    @Multipart
    @POST("gifts/give")
    suspend fun sendGift(
        @Part("wkey") wkey: RequestBody,
        @Part("whom") whom: RequestBody,
        @Part("id_gift") id_gift: RequestBody,
        @Part("text") text: RequestBody?,
        @Part("type") type: RequestBody,
        @Part("key") key: RequestBody
    ): SendGiftResponse

    /**
     * Both post_id and post_type are required text parts. The reply uses the same GetPostResponse
     * as updatePost.
     */
    @Multipart
    @POST("post/view")
    suspend fun getPost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
        @Part("post_type") postType: RequestBody,
    ): GetPostResponse

    @Multipart
    @POST("post/invite")
    @Deprecated("Unused")
    suspend fun invitePost(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody,
    )

    @POST("vip/activation")
    @Deprecated("Not implemented")
    suspend fun sendVipUser(
        @Query("product_id") product_id: String,
        @Query("wkey") wkey: String,
        @Query("type_op") type_op: Long,
        @Query("device") device: String,
        @Query("id_vip") id_vip: Long,
        @Query("receipt") receipt: String,
        @Query("transaction_id") transaction_id: String,
        @Query("uid") uid: String,
        @Query("key") key: String
    ): ResponseBody

    /**
     * The Kotlin parameter id_gift is sent under the part name gift_id, while sendGift uses
     * id_gift as its part name.
     */
    @Multipart
    @POST("gifts/del_gift")
    suspend fun deleteGift(
        @Part("gift_id") id_gift: RequestBody,
        @Part("key") key: RequestBody
    ): IntResponse

    @Multipart
    @POST("post/mark_read")
    @Deprecated("Unused")
    suspend fun markPostAsRead(
        @Part("key") key: RequestBody,
        @Part("post_id") postId: RequestBody
    )

    /**
     * Every filter is nullable and left out when null. A call with all filters null sends only
     * key, offset and count.
     */
    @GET("post/get_all")
    suspend fun getAllPosts(
        @Query("key") key: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("uid") userId: Long?,
        @Query("city_id") cityId: Long?,
        @Query("online") online: Int?,
        @Query("only_friends") onlyFriends: Int?,
        @Query("age_from") ageFrom: Int?,
        @Query("age_to") ageTo: Int?,
        @Query("unread") unread: Int?,
        @Query("sex") sex: Int?
    ): GetAllPostsResponse

    @Multipart
    @POST("profile/get_notifications")
    @Deprecated("Not implemented")
    suspend fun getNotifications()

    /**
     * Sends only the mail part, so it needs no session key.
     */
    @Multipart
    @POST("profile/restore")
    suspend fun restorePassword(
        @Part("mail") mail: RequestBody
    ): RecoveryResponse

    //------------------------------------------------------------------
    // MARK: - Events)
    //------------------------------------------------------------------
    @POST("events/comments")
    suspend fun commentsEventGet(
        @Query("key") key: String,
        @Query("event_id") id: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): MeetingCommentsResponse

    /**
     * A POST with only query parameters and an empty body.
     */
    @POST("events/get")
    suspend fun eventsGet(
        @Query("key") key: String,
        @Query("event_id") id: Long
    ): MeetingResponse

    /**
     * A GET carrying the key and event_id, with the reply read as an IntResponse.
     */
    @GET("events/complaint")
    suspend fun eventComplaint(
        @Query("key") key: String,
        @Query("event_id") eventId:Long
    ): IntResponse

    @GET("events/delete")
    suspend fun deleteEvent(
        @Query("key") key: String,
        @Query("event_id") eventId: Long
    ): IntResponse

    /**
     * Like groupSub, count defaults to Int.MAX_VALUE, so omitting it sends count=2147483647.
     */
    @GET("events/subscribers")
    suspend fun eventSub(
        @Query("key") key: String,
        @Query("event_id") id: Long,
        @Query("search") query: String,
        @Query("count") count: Int = Int.MAX_VALUE
    ): EventSubResponse

    @GET("events/subscribe")
    suspend fun eventSubscribe(
        @Query("key") key: String,
        @Query("event_id") idEvent: Long
    ): IntResponse

    @GET("events/unsubscribe")
    suspend fun eventUnsubscribe(
        @Query("key") key: String,
        @Query("event_id") idEvent: Long
    ): IntResponse

    /**
     * Identifies the comment by both comment_id and event_id in the query string.
     */
    @GET("events/delete_comment")
    suspend fun deleteCommentInEvent(
        @Query("key") key: String,
        @Query("comment_id") id: Long,
        @Query("event_id") eventId: Long
    ): IntResponse

    /**
     * The comment text goes in the URL as the comment query parameter, URL-encoded by Retrofit,
     * rather than in a body. A null reply_for_user_id is omitted.
     */
    @GET("events/add_comment")
    suspend fun addCommentInEvent(
        @Query("key") key: String,
        @Query("event_id") postId: Long,
        @Query("comment") text: String,
        @Query("reply_for_user_id") replyForUserId: Long?
    ): EmptyResponse

    /**
     * Replaces a comment's text, again sent in the URL, and names the comment by both comment_id
     * and event_id.
     */
    @GET("events/update_comment")
    suspend fun updateCommentInEvent(
        @Query("key") key: String,
        @Query("comment_id") id: Long,
        @Query("event_id") eventId: Long,
        @Query("comment") comment: String
    ): EmptyResponse

    @GET("events/comment_complaint")
    suspend fun complaintCommentEvent(
        @Query("key") key: String,
        @Query("comment_id") eventId: Long
    ): IntResponse

    /**
     * The fixed type=1 comes from the path, and the page size is sent as limit. A null city or
     * country is dropped.
     */
    @GET("events/list?type=1")
    suspend fun meetingList(
        @Query("key") key: String,
        @Query("offset") offset: Int,
        @Query("limit") count: Int,
        @Query("city_id") city: Long?,
        @Query("country_id") country: Long?
    ): MeetingListResponse

    @GET("events/like_comment")
    suspend fun likeCommentInEvent(
        @Query("key") key: String,
        @Query("comment_id") id: Long,
        @Query("event_id") eventId: Long,
    ): IntResponse

    /**
     * allow_comments defaults to a RequestBody holding the text "1", built with toRequestBody and
     * so carrying no media type. Callers that omit it always send "1". A null date_start, location
     * or image is omitted.
     */
    @Multipart
    @POST("events/update")
    suspend fun updateEvent(
        @Part("key") key: RequestBody,
        @Part("event_id") id: RequestBody,
        @Part("title") title: RequestBody,
        @Part("date_start") dateStart: RequestBody?,
        @Part("description") description: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lon") lon: RequestBody,
        @Part("location") location: RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part("allow_comments") allow_comments: RequestBody = 1.toString()
            .toRequestBody()
    ): EmptyResponse

    /**
     * Has the same parts as updateEvent without event_id, including the default allow_comments of
     * "1".
     */
    @Multipart
    @POST("events/create")
    suspend fun createEvent(
        @Part("key") key: RequestBody,
        @Part("title") title: RequestBody,
        @Part("date_start") dateStart: RequestBody?,
        @Part("description") description: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lon") lon: RequestBody,
        @Part("location") location: RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part("allow_comments") allow_comments: RequestBody = 1.toString()
            .toRequestBody()
    ): EmptyResponse

    //------------------------------------------------------------------
    // MARK: - Market)
    //------------------------------------------------------------------
    @GET("market/search_items")
    suspend fun fleaMarket(
        @Query("key") key: String, @Query("offset") offset: Int, @Query("limit") count: Int,
        @Query("query") query: String?, @Query("cat_id") catId: Long?,
        @Query("type") type: String?, @Query("price_from") priceFrom: Int?,
        @Query("price_up") priceUp: Int?, @Query("country_id") country_id: Long?,
        @Query("city_id") city_id: Long?, @Query("sort") sort: String?,
        @Query("distance") distance: Int?
    ): FleaMarketResponse

    /**
     * A null type or cat_id is omitted, leaving only the key.
     */
    @GET("market/get_cat")
    suspend fun fleaMarketCat(
        @Query("key") key: String, @Query("type") type: String?, @Query("cat_id") catId: Long?
    ): FleaMarketCatResponse

    /**
     * Parses into the same FleaMarketCreateResponse that createFleaMarket and editFleaMarket
     * return.
     */
    @GET("market/get_item")
    suspend fun getItemFleaMarket(
        @Query("key") key: String, @Query("item_id") id: Long
    ): FleaMarketCreateResponse

    @GET("market/my_items")
    suspend fun myFleaMarket(
        @Query("key") key: String, @Query("offset") offset: Int, @Query("limit") count: Int
    ): FleaMarketResponse

    @GET("market/top_search")
    suspend fun getTopSearchFleaMarket(
        @Query("key") key: String, @Query("query") query: String
    ): FleaMarketTopSearchResponse

    @GET("market/complaint")
    suspend fun complaintFleaMarket(
        @Query("key") key: String, @Query("item_id") id: Long
    ): IntResponse

    @GET("market/del_item")
    suspend fun delFleaMarket(
        @Query("key") key: String, @Query("item_id") id: Long
    ): IntResponse

    /**
     * Needs both the item id and the photo id, all as query values on a GET.
     */
    @GET("market/del_item_photo")
    suspend fun delPhotoFleaMarket(
        @Query("key") key: String, @Query("item_id") id: Long, @Query("photo_id") idPhoto: Long
    ): IntResponse

    @Multipart
    @POST("market/create")
    @JvmSuppressWildcards
    suspend fun createFleaMarket(
        @Query("key") key: String,
        @Part("title") title: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part("price") price: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("cat_id") cat_id: RequestBody?,
        @Part("lat") lat: RequestBody?,
        @Part("lon") lon: RequestBody?,
        @Part("city_id") city_id: RequestBody?,
        @Part("country_id") country_id: RequestBody?,
        @Part photos: List<MultipartBody.Part>,
        @Part("address") address: RequestBody,
    ): FleaMarketCreateResponse

    /**
     * Has the same fields as createFleaMarket, adds item_id and drops photos. Photos are added
     * through addPhotoFleaMarket and removed through delPhotoFleaMarket.
     */
    @Multipart
    @POST("market/edit_item")
    @JvmSuppressWildcards
    suspend fun editFleaMarket(
        @Query("key") key: String,
        @Part("item_id") id: RequestBody,
        @Part("title") title: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part("price") price: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("cat_id") cat_id: RequestBody?,
        @Part("lat") lat: RequestBody?,
        @Part("lon") lon: RequestBody?,
        @Part("city_id") city_id: RequestBody?,
        @Part("country_id") country_id: RequestBody?,
        @Part("address") address: RequestBody,
    ): FleaMarketCreateResponse

    /**
     * Each element of photos becomes its own part after the item_id text part. The key stays in
     * the URL.
     */
    @Multipart
    @POST("market/upload_photo")
    @JvmSuppressWildcards
    suspend fun addPhotoFleaMarket(
        @Query("key") key: String,
        @Part("item_id") id: RequestBody,
        @Part photos: List<MultipartBody.Part>
    ): FleaMarketPhotoResponse

    /**
     * subscribe and unsubscribe are POSTs that carry only key and uid in the URL, so their bodies
     * are empty.
     */
    @POST("followers/subscribe")
    suspend fun subscribe(
        @Query("key") key: String,
        @Query("uid") uid: Long
    ): IntResponse

    @POST("followers/unsubscribe")
    suspend fun unsubscribe(
        @Query("key") key: String,
        @Query("uid") uid: Long
    ): IntResponse
}
