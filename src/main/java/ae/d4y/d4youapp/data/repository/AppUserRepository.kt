/*
 * Declares the operations on the signed-in user's account. They cover profile editing, password
 * and identity changes, photo upload and deletion, account deletion and its cancellation,
 * blocking, complaints and logout, plus a stream of the new-message count. Most calls return
 * Either with Failure<Unit> on the left.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

interface AppUserRepository {
    /**
     * Every parameter has a default: language falls back to the current language and the rest to
     * null, so a caller names only the fields it passes. The call returns no outcome.
     */
    suspend fun updateProfile(
        language: String = getCurrentLanguage(),
        name: String? = null,
        gender: Gender? = null,
        birthday: LocalDate? = null,
        selectedCountry: Country? = null,
        selectedCity: City? = null,
        avatar: ByteArray? = null,
        status: String? = null,
        email: String? = null,
        orientation: Orientation? = null,
        showOnMap: Int? = null,
        privacySettings: Int? = null,
        isShowOnlyFriend: Boolean? = null
    )
    fun getCountAllNewMessages(userId: Long): Flow<Int>
    suspend fun changePassword(oldPassword: String?, newPassword: String?): Either<Failure<Unit>, Success>
    suspend fun uploadPhotos(photos: List<ByteArray>): Either<Failure<Unit>, Success>
    suspend fun deletePhotoById(id: Long): Either<Failure<Unit>, Success>
    /**
     * On success this returns a String, where most calls here return Success.
     */
    suspend fun deleteAccount(): Either<Failure<Unit>, String>
    suspend fun changeIdentify(identify: String?): Either<Failure<Unit>, Success>
    /**
     * On success this returns Unit, not Success.
     */
    suspend fun cancelDelete(): Either<Failure<Unit>, Unit>
    suspend fun blockUser(id: Long): Either<Failure<Unit>, Success>
    suspend fun complaintUser(id: Long): Either<Failure<Unit>, Success>
    suspend fun logout()
}
