package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.encapsulated.model.WhoLikeYou
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import ae.d4y.d4youapp.util.recycler.paging.PostType

/**
 * Encapsulated API implementation over [RestService]: each call maps the raw
 * response into an [Either] and is wrapped in error recovery.
 */
class EncapsulatedApiImpl (
    private val rawApi: RestService
) : Api {

    override suspend fun getProfile(token: FlopiToken, userId: Long, language: String) : Either<Failure<Unit>, Profile> =
        withRecover(profileRecover) {
            // The raw call takes userId before the token, the reverse of this method's order.
            rawApi.getProfile(userId, token.value, language)
                .either(profileFailure, profileSuccess)
        }

    override suspend fun getCountries(
        language: String,
        query: String,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<Country>> =
        withRecover(countriesRecover) {
            // The raw call takes language last, unlike this method, and the arguments are
            // positional. Keep the order when editing either signature.
            rawApi.getCountries(query, offset, count, language)
                .either(countriesFailure, countriesSuccess)
        }

    override suspend fun getCities(
        countryId: Long,
        language: String,
        query: String,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<City>> =
        withRecover(citiesRecover) {
            rawApi.getCities(countryId, query, offset, count, language)
                .either(citiesFailure, citiesSuccess)
        }

    override suspend fun createPost(
        key: FlopiToken,
        text: String,
        image: ByteArray?,
        commentPermission: Boolean
    ): Either<Failure<Unit>, Post> =
        withRecover(createPostRecover) {
            // The boolean becomes the numeric privacy flag: true sends 1, false sends 0. A null
            // image passes null through instead of a body.
            rawApi.createPost(
                flopiKey = key.value,
                privacy = if (commentPermission) 1 else 0,
                text = text.asPlainTextBody(),
                image = image?.asOctetStreamBody("image", "image")
            ).either(createPostFailure, createPostSuccess)
        }



    override suspend fun getAllPosts(
        key: FlopiToken,
        offset: Int,
        count: Int,
        userId: Long?,
        filter: Filter?
    ): Either<Failure<Unit>, List<Post>> =
        withRecover<List<Post>, Unit>(allPostsRecover) {
            // With no filter, every filter field is null and onlyFriend is 0. onlyFriend is 1 only
            // when a filter exists and asks for friends only. sortBy is always sent as null.
            rawApi.getAllPosts(
                flopiKey = key.value,
                offset = offset,
                count = count,
                withUserId = userId,
                withCityId = filter?.pickedCity?.cityId,
                withStatus = filter?.status?.number,
                onlyFriend = if (filter?.isShowOnlyFriend == true) 1 else 0,
                ageStart = filter?.ageStart,
                ageEnd = filter?.ageEnd,
                sortBy = null,
                interest = filter?.interestsFor?.uiPosition()
            ).either(allPostsFailure, allPostsSuccess)
        }

    override suspend fun getPost(
        key: FlopiToken,
        postId: Long,
        postType: PostType
    ): Either<Failure<Unit>, Post> =
        withRecover<Post, Unit>(postRecover) {
            // The key, the post id and the post-type number are all sent as plain-text bodies, not
            // typed values.
            rawApi.getPost(key.value.asPlainTextBody(), postId.asPlainTextBody(), postType.number.asPlainTextBody())
                .either(postFailure, postSuccess)
        }

    override suspend fun getLikesList(token: FlopiToken): Either<Failure<Unit>, List<WhoLikeYou>> =
        withRecover<List<WhoLikeYou>, Unit>(likesListRecover) {
            // The token is sent as a plain-text body, as in getPost.
            rawApi.getLikesList(token.value.asPlainTextBody())
                .either(likesListFailure, likesListSuccess)
        }

}
