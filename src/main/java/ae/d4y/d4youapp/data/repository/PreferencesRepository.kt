/*
 * Declares stored user settings, each exposed as a StateFlow with a matching update call, so
 * readers get the current value at once and every later change.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.model.LoginData
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.ZonedDateTime

interface PreferencesRepository {
    fun clear()

    val loginData: StateFlow<LoginData?>
    suspend fun updateLoginData(successfulLogin: LoginData?)

    val profileData: StateFlow<Profile.Data?>
    suspend fun updateProfileData(profileData: Profile.Data?)

    val profileInfo: StateFlow<Profile.Info?>
    suspend fun updateProfileInfo(profileInfo: Profile.Info?)

    val boostExpire: StateFlow<ZonedDateTime?>
    suspend fun updateBoostExpire(boostExpire: ZonedDateTime?)

    val password: StateFlow<String?>
    suspend fun updatePassword(password: String?)

    /**
     * The flow holds a non-null Int while the update takes Int?, so the implementation decides
     * what a null update becomes.
     */
    val msgCount: StateFlow<Int>
    suspend fun updateMsgCount(msgCount: Int?)

    val fcmToken: StateFlow<String?>
    /**
     * Unlike the other updates, this one is not suspend and takes a non-null token.
     */
    fun updateFcmToken(token: String)
}
