package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.FlopiImage
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.Gift
import ae.d4y.d4youapp.api.encapsulated.model.LoginData
import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.encapsulated.model.ShowOnMapType
import ae.d4y.d4youapp.api.encapsulated.model.SuccessfulLogin
import ae.d4y.d4youapp.api.encapsulated.model.UserImage
import ae.d4y.d4youapp.api.encapsulated.model.UserPopularity
import ae.d4y.d4youapp.api.encapsulated.model.Wallet
import ae.d4y.d4youapp.api.response.CreatePostData
import ae.d4y.d4youapp.api.response.FleaMarketCatData
import ae.d4y.d4youapp.api.response.FleaMarketData
import ae.d4y.d4youapp.api.response.FleaMarketItem
import ae.d4y.d4youapp.api.response.GetPostData
import ae.d4y.d4youapp.api.response.GetProfileResponseV2
import ae.d4y.d4youapp.api.response.LoginResponseData
import ae.d4y.d4youapp.api.response.MapEventData
import ae.d4y.d4youapp.api.response.MapUserData
import ae.d4y.d4youapp.api.response.PostData
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketPhotoDomain
import ae.d4y.d4youapp.model.domain.FleaMarketType
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.extensions.CurrencyUtils
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted

import com.google.android.gms.maps.model.LatLng

import kotlin.random.Random

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Only categories whose parent is 0 are marked as roots. Nested parents are converted recursively,
 * and a null parents list stays null.
 */
fun List<FleaMarketCatData>.toDomainFleaMarketCatData(): List<FleaMarketCatDomain> = map {
    FleaMarketCatDomain(it.id, it.title, it.parent == 0, it.icon, it.parents?.toDomainFleaMarketCatData())
}

/**
 * The like and message limits fall back to 0 when absent. City, country and currency are always
 * null here because login data carries none of them.
 */
fun LoginResponseData.toSuccessfulLogin() = SuccessfulLogin(
    data = LoginData(
        key = FlopiToken(key),
        wallet = Wallet(user.isWallet, user.rating),
        likeLimit = user.likeLimit?.toInt() ?: 0,
        messLimit = user.messLimit?.toInt() ?: 0,
        showEmail = accountVerified == 1,
        mail = user.mail,
        popularity = UserPopularity.from(user.popularity ?: 0),
        orientation = user.orientation
    ),
    profile = Profile.Info(
        userId = user.uid,
        birthDay = user.birthday?.takeIf { it > 0 }?.epochSecondToZonedTime()?.toLocalDate(),
        name = user.name,
        age = user.postsCount.toInt(),
        gender = Gender.values().findLast { it.number == user.sex } ?: Gender.UNDEFINED,
        status = user.status,
        isPremium = user.vip != "0",
        city = null,
        country = null,
        coordinates = LatLng(user.lat, user.lon),
        // deletion time is only reported while the account is pending deletion
        deletionState = user.deletedDate?.let { ZonedDateTime.now().plusSeconds(it) }
            ?.takeIf { user.deletedStatus == 1L },
        verified = false,
        friendCount = user.friendsCount,
        followedCount = user.checkinCount,
        followingCount = user.unconfirmedFriendsCount ?: 0,
        rating = user.rating,
        identity = user.identity.toString(),
        showOnMap = when (user.showOnMap) {
            // Any value outside 0 to 2 throws, so one unexpected value fails the entire login
            // mapping.
            0 -> ShowOnMapType.NOBODY
            1 -> ShowOnMapType.FRIEND
            2 -> ShowOnMapType.ALL
            else -> throw ClassCastException("not available showOnMap type ${user.showOnMap}")
        },
        isPrivatePage = user.privacySettings,
        showOnlyToFriend = user.profileVisibleOnlyToFriends == 1,
        isBlocked = false,
        isVisible = true,
        currency = null,
        isFriend = false,
        invites = null
    )
)

/**
 * Coordinates stay null unless both lat and lon are present. For gender, an unknown sex number
 * maps to UNDEFINED, and if two constants share a number the last one wins.
 */
fun GetProfileResponseV2.Response.toProfile() = Profile(
    profileInfo = Profile.Info(
        userId = uid,
        birthDay = birthday?.takeIf { it > 0 }?.epochSecondToZonedTime()?.toLocalDate(),
        name = name,
        age = postsCount.toInt(),
        gender = Gender.values().findLast { it.number == sex.toInt() } ?: Gender.UNDEFINED,
        status = status,
        isPremium = vip.toInt() != 0,
        city = cityName?.let {
            // City and currency both take their symbol from the country currency. A missing city
            // name leaves both city and country id unused.
            City(
                cityId,
                it,
                CurrencyUtils.symbol(countryCurrency)
            )
        },
        country = countryName?.let { Country(countryId, it) },
        coordinates = (lat?.let { lat -> lon?.let { lon -> LatLng(lat, lon) } }),
        deletionState = deletedDate?.let { ZonedDateTime.now().plusSeconds(deletedDate) }?.takeIf { deletedStatus == 1L },
        verified = verified == 1L,
        friendCount = followingCount,
        followedCount = checkinCount,
        followingCount = unconfirmedFriendsCount,
        rating = rating ?: 0,
        identity = identity,
        showOnMap = when (showOnMap) {
            // Only 0, 1 and 2 are accepted. Any other value throws, which aborts the whole profile
            // mapping.
            0L -> ShowOnMapType.NOBODY
            1L -> ShowOnMapType.FRIEND
            2L -> ShowOnMapType.ALL
            else -> throw ClassCastException("not available showOnMap type $showOnMap")
        },
        isPrivatePage = privacySettings,
        showOnlyToFriend = profileVisibleOnlyToFriends == 1,
        isBlocked = block == 1,
        isVisible = isVisible == 1,
        currency = CurrencyUtils.symbol(countryCurrency),
        isFriend = isFriend?.toInt() != 0,
        invites = Profile.Invites(count = invites?.count, link = invites?.link)
    ),
    profileData = Profile.Data(
        photos = mutableListOf(UserImage.avatar(avatar, avatarSmall)).apply {
            // The avatar always takes index 0. Album photos follow in the order the response lists
            // them.
            photoAlbum?.forEach { add(UserImage(it.id, it.big, it.small)) }
        },
        gifts = gifts.map {
            // A sender id is kept only for gift type "1" and only when idFrom parses as a number.
            // All other gifts get a null sender.
            Gift(
                giftId = it.idGift.toLong(),
                giftImageUrl = FlopiImage(it.imageUrl, it.smallImageUrl),
                text = it.name,
                message = it.text,
                fromUserId = if (it.type == "1") it.idFrom?.toLongOrNull() else null
            )
        },
        isOnline = online == 1L,
        isLiked = liked != null && liked == 1L,
        isCameFromEmail = mail
    )
)

/**
 * Every item gets the same list-wide count and price bounds, so each item holds the aggregate for
 * the whole result rather than its own values.
 */
fun FleaMarketData.toDomain(): List<FleaMarketItemDomain> = result.map { it.toDomain(count, maxPrice, minPrice) }

/**
 * With the defaults, minPrice starts above maxPrice. This inverted range means no prices have been
 * seen yet.
 */
fun FleaMarketItem.toDomain(
    count: Int? = null,
    max: Int = 0,
    min: Int = Int.MAX_VALUE
) = FleaMarketItemDomain(
    id = id,
    title = title,
    price = price,
    descr = descr,
    city = cityId?.let {
        // A city is built only when both the id and the name are present. If either is null, the
        // item has no city.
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
    date = date,
    photos = photos.map { FleaMarketPhotoDomain(it.id ?: Random.nextInt(), it.photo, it.smallPhoto) },
    userId = userId,
    type = when (type) {
        "0" -> FleaMarketType.BUY
        "1" -> FleaMarketType.SELL
        "2" -> FleaMarketType.RENT
        else -> throw ClassCastException("Unknown viewType $type")
    },
    catId = catId,
    currencySymbol = CurrencyUtils.symbol(currency),
    count = count,
    maxPrice = max,
    minPrice = min
)

/**
 * A birthday of 0 means unset, so the age is null. Otherwise the age counts whole years and
 * truncates, so someone 30 years and 11 months old is 30.
 */
private fun MapUserData.age(): Int? {
    if (birthday == 0L) {
        return null
    }
    return birthday.epochSecondToZonedTime().let {
        ChronoUnit.YEARS.between(
            it,
            ZonedDateTime.now()
        ).toInt()
    }
}

/**
 * Map users always get an empty city string. Premium is set only when vip equals exactly 1.
 */
fun List<MapUserData>.toDomainUser(): List<MapUserAndEvent> =
    map {
        MapUserAndEvent.MapUser(
            uid = it.uid,
            avatar = it.avatar,
            avatarSmall = it.avatarSmall,
            coordinates = LatLng(it.lat, it.lon),
            title = it.name,
            age = it.age(),
            city = "",
            status = it.status,
            isPremium = it.vip == 1
        )
    }

fun List<MapEventData>.toDomainEvent(): List<MapUserAndEvent> =
    map {
        MapUserAndEvent.MapEvent(
            uid = it.id,
            avatar = it.avatar,
            avatarSmall = it.avatarSmall,
            address = it.address,
            coordinates = LatLng(it.lat, it.lon),
            title = it.name,
            date = it.dateStart.epochSecondToZonedTime().formatted(),
            countSubscribers = it.countSubscribers,
            status = it.status,

            )
    }

/**
 * Every liker is listed with user type -1 and marked premium. The summary string is capped at
 * three names.
 */
fun PostData.toDomain() = Post(
    id = postId,
    user = Post.User(
        id = this.user.uid,
        avatar = user.avatarSmall,
        userName = user.name,
        userType = user.userPostType,
        isPremium = user.vip == 1,
        isOnline = user.online == 1,
        isVerified = user.verified == 1
    ),
    date = date.epochSecondToZonedTime(),
    photos = imageSmall,
    likesCount = this.likes,
    commentsCount = commentCount,
    // at most three likers are listed, an ellipsis marks the rest
    likedUserNames = this.likesUser.takeIf { !it.isNullOrEmpty() }?.let {
        // Keeps the first three names and appends an ellipsis only when more exist. For example,
        // A, B, C, D, E gives "A, B, C...", exactly three names give "A, B, C", and a null or
        // empty list gives "".
        val test = when {
            it.size > 3 -> it.dropLast(it.size - 3)
            else -> it
        }
        val text = test.joinToString(", ")
        text + when {
            it.size > 3 -> "..."
            else -> ""
        }
    } ?: "",
    lastComment = "",
    updatedDate = dateUpdate?.epochSecondToZonedTime(),
    postText = text,
    isLiked = like == 1,
    videoUrl = videoUrl,
    enableComments = this.commentPermission == 1,
    likedUsers = likesUser?.map {
        Post.User(
            it.uid,
            avatar = it.avatar,
            userName = it.whoLikesNames,
            userType = -1,
            isPremium = true
        )
    } ?: emptyList(),
    isSelected = false
)

/**
 * A freshly created post starts with zero likes and comments, not liked, and already selected.
 */
fun CreatePostData.toDomain() = Post(
    id = postId,
    user = Post.User(
        id = this.user.uid,
        avatar = user.avatarSmall,
        userName = user.name,
        userType = user.userPostType,
        isPremium = user.vip == 1,
        isOnline = user.online == 1,
        isVerified = user.verified == 1
    ),
    date = date.epochSecondToZonedTime(),
    photos = imageSmall,
    likesCount = 0,
    commentsCount = 0,
    likedUserNames = this.likesUser.takeIf { !it.isNullOrEmpty() }?.let {
        val test = when {
            it.size > 3 -> it.dropLast(it.size - 3)
            else -> it
        }
        val text = test.joinToString(", ")
        text + when {
            it.size > 3 -> "..."
            else -> ""
        }
    } ?: "",
    lastComment = "",
    updatedDate = dateUpdate?.epochSecondToZonedTime(),
    postText = text,
    isLiked = false,
    videoUrl = videoUrl,
    enableComments = this.commentPermission == 1,
    likedUsers = likesUser?.map {
        Post.User(
            it.uid,
            avatar = it.avatar,
            userName = it.whoLikesNames,
            userType = -1,
            isPremium = true
        )
    } ?: emptyList(),
    isSelected = true
)

/**
 * A null author name becomes "" so the post user always has a name.
 */
fun GetPostData.toDomain() = Post(
    id = postId,
    user = Post.User(
        id = this.user.uid,
        avatar = user.avatarSmall,
        userName = user.name ?: "",
        userType = user.userPostType,
        isPremium = user.vip == 1,
        isOnline = user.online == 1,
        isVerified = user.verified == 1
    ),
    date = date.epochSecondToZonedTime(),
    photos = imageSmall,
    likesCount = this.likes,
    commentsCount = commentCount,
    likedUserNames = this.likesUser.takeIf { !it.isNullOrEmpty() }?.let {
        val test = when {
            it.size > 3 -> it.dropLast(it.size - 3)
            else -> it
        }
        val text = test.joinToString(", ")
        text + when {
            it.size > 3 -> "..."
            else -> ""
        }
    } ?: "",
    lastComment = "",
    updatedDate = dateUpdate?.epochSecondToZonedTime(),
    postText = text,
    isLiked = like == 1,
    videoUrl = videoUrl,
    enableComments = this.commentPermission == 1,
    likedUsers = likesUser?.map {
        Post.User(
            it.uid,
            avatar = it.avatar,
            userName = it.whoLikesNames,
            userType = -1,
            isPremium = user.online == 1
        )
    } ?: emptyList(),
    isSelected = false
)


/**
 * These positions index the gender choices in the UI. Because the when has no else branch, adding
 * a Gender constant forces this mapping to be updated.
 */
fun Gender.uiPosition() = when (this) {
    Gender.FEMALE -> 0
    Gender.MALE -> 1
    Gender.UNDEFINED -> 2
}
