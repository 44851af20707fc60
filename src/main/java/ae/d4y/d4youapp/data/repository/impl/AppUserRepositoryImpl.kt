/*
 * Implements the user account repository by forwarding each operation to the encapsulated API with
 * the stored token, and keeping local preferences and the database in step with the server. After
 * a profile update, an account deletion or a cancelled deletion, it re-fetches the profile in the
 * device locale's language, writes it into preferences, then pauses briefly. Most calls
 * force-unwrap the token and the stored profile, so they expect a logged-in user. Only the
 * new-message counter checks for a missing token. Logout ends the purchases session and clears
 * preferences and cached tables on the IO dispatcher.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.AppUserRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.data.repository.updateProfile
import ae.d4y.d4youapp.util.Either
import com.revenuecat.purchases.Purchases
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

class AppUserRepositoryImpl @Inject constructor(
    private val preferences: PreferencesRepository,
    private val db: LocalDB,
    private val encapsulatedApi: Api
) : AppUserRepository {
    /**
     * Read from preferences on each access rather than cached, so a token saved or cleared after
     * construction is seen at once.
     */
    private val apiKey: FlopiToken? get() = preferences.getApiToken()

    override fun getCountAllNewMessages(userId: Long): Flow<Int> {
        // Each collection emits a single value: a missing token and any non-Right response both
        // produce 0.
        return flow<Int> {
            if (apiKey == null) {
                emit(0)
                return@flow
            }
            val msg = encapsulatedApi.getAllNewMessages(
                token = apiKey!!,
                userId = userId
            )
            when (msg) {
                is Either.Right -> {
                    // On success the count is saved to preferences before it is emitted.
                    preferences.updateMsgCount(msg.b.count)
                    emit(msg.b.count)
                }
                else -> {
                    emit(0)
                }
            }
        }
    }

    override suspend fun updateProfile(
        language: String,
        name: String?,
        gender: Gender?,
        birthday: LocalDate?,
        selectedCountry: Country?,
        selectedCity: City?,
        avatar: ByteArray?,
        status: String?,
        email: String?,
        orientation: Orientation?,
        showOnMap: Int?,
        privacySettings: Int?,
        isShowOnlyFriend: Boolean?
    ) {
        // The update's result is not checked, so the profile below is re-read whether or not the
        // update succeeded.
        encapsulatedApi.updateProfile(
            token = apiKey!!,
            language = language,
            email = email,
            name = name,
            birthday = birthday,
            status = status,
            sex = gender,
            city = selectedCity,
            country = selectedCountry,
            avatar = avatar,
            showOnMap = showOnMap,
            privacySettings = privacySettings,
            isShowOnlyFriend = isShowOnlyFriend,
        )
        // Requires profileInfo to be populated already; a null value throws here.
        val userId = preferences.profileInfo.value!!.userId
        // Shadows the language parameter, so the re-fetch uses the device locale, not the language
        // sent with the update.
        val language = Locale.getDefault().language
        when (val profile = encapsulatedApi.getProfile(
            token = apiKey!!,
            userId = userId,
            language = language,
        )) {
            is Either.Right -> {
                preferences.updateProfile(profile.b)
                // When the server returns a mail, it is copied into the saved login data, which
                // must itself be non-null.
                profile.b.data.mail?.let { mail ->
                    preferences.loginData.value!!.copy(
                        mail = mail
                    ).let { preferences.updateLoginData(it) }
                }
                delay(100)
            }
            else -> Unit
        }
    }

    override suspend fun changePassword(oldPassword: String?, newPassword: String?): Either<Failure<Unit>, Success> {
        // A null or empty password on either side fails locally with no network call.
        if (oldPassword.isNullOrEmpty() || newPassword.isNullOrEmpty()) return Either.Left(Failure(Unit))
        return encapsulatedApi.changePassword(key = apiKey!!, oldPassword, newPassword)
    }

    override suspend fun changeIdentify(identify: String?): Either<Failure<Unit>, Success> {
        // Only null is rejected here; an empty string is still sent to the API.
        if (identify == null) return Either.Left(Failure(Unit))
        return encapsulatedApi.changeIdentify(key = apiKey!!, identify = identify)
    }

    override suspend fun complaintUser(id: Long) = encapsulatedApi.complaintUser(key = apiKey!!, id = id)

    override suspend fun blockUser(id: Long) = encapsulatedApi.blockUser(key = apiKey!!, id = id)

    override suspend fun deletePhotoById(id: Long) = encapsulatedApi.deleteAlbumPhoto(key = apiKey!!, id = id)

    /**
     * The caller always gets the deletion result. The profile refresh only updates preferences,
     * and a failed refresh is ignored.
     */
    override suspend fun deleteAccount(): Either<Failure<Unit>, String> {
        val delete = encapsulatedApi.deleteAccount(flopiToken = apiKey!!)
        if (delete is Either.Left) return delete
        val userId = preferences.profileInfo.value!!.userId
        val language = Locale.getDefault().language
        when (val profile = encapsulatedApi.getProfile(
            token = apiKey!!,
            userId = userId,
            language = language,
        )) {
            is Either.Right -> {
                preferences.updateProfile(profile.b)
                delay(100)
            }
            is Either.Left -> return delete
        }
        return delete
    }

    /**
     * Follows the same steps as deleteAccount: the cancel result is returned, and the profile
     * refresh only updates preferences.
     */
    override suspend fun cancelDelete(): Either<Failure<Unit>, Unit> {
        val delete = encapsulatedApi.cancelDelete(flopiToken = apiKey!!)
        if (delete is Either.Left) return delete
        val userId = preferences.profileInfo.value!!.userId
        val language = Locale.getDefault().language
        when (val profile = encapsulatedApi.getProfile(
            token = apiKey!!,
            userId = userId,
            language = language,
        )) {
            is Either.Right -> {
                preferences.updateProfile(profile.b)
                delay(100)
            }
            is Either.Left -> return delete
        }
        return delete
    }

    override suspend fun logout() {
        // Runs on Dispatchers.IO, so the database clears happen off the caller's thread.
        withContext(Dispatchers.IO) {
            Purchases.sharedInstance.logOut()
            // Clearing preferences also removes the token, so any later call that force-unwraps
            // apiKey throws until the user logs in again.
            preferences.clear()
            db.messages().drop()
            db.posts().clearAll()
            db.postsRemoteKeys().clearAll()
            db.cities().clear()
            db.countries().clear()
            db.cityRemoteKeys().clearRemoteKeys()
            db.countryRemoteKeys().clearRemoteKeys()
            db.filter().clear()
        }
    }

    /**
     * The whole list goes to the server in one upload call with the current token.
     */
    override suspend fun uploadPhotos(photos: List<ByteArray>) = encapsulatedApi.uploadAlbum(token = apiKey!!, photos = photos)
}
