/*
 * Keeps each value stored in PreferencesManager mirrored in a MutableStateFlow, so observers get
 * every change made through this class. Each update method writes the value to preferences first
 * and then publishes it on the matching flow. All update methods except updateFcmToken do this on
 * Dispatchers.IO. clear() turns off FCM and resets every flow before wiping the stored
 * preferences.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.model.LoginData
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.data.preferences.PreferencesManager
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.service.FCMHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

class PreferencesRepositoryImpl @Inject constructor(
    private val preferences: PreferencesManager
) : PreferencesRepository {

    /**
     * Each flow reads its stored value once, at construction. After that it changes only through
     * this class's methods.
     */
    override val fcmToken = MutableStateFlow(preferences.fcmToken)
    override val loginData = MutableStateFlow(preferences.loginData)
    override val profileData = MutableStateFlow(preferences.profileData)
    override val profileInfo = MutableStateFlow(preferences.profileInfo)
    override val password = MutableStateFlow(preferences.password)
    override val boostExpire = MutableStateFlow(preferences.boostExpire)
    override val msgCount = MutableStateFlow(preferences.msgCount)

    /**
     * This method is not suspending, so the preferences write runs on the caller's thread.
     */
    override fun updateFcmToken(token: String) {
        preferences.fcmToken = token
        fcmToken.value = token
    }

    /**
     * The value goes into preferences before the flow, so a collector reacting to the new value
     * finds it already in preferences.
     */
    override suspend fun updateLoginData(successfulLogin: LoginData?) {
        withContext(Dispatchers.IO) {
            preferences.loginData = successfulLogin
            loginData.value = successfulLogin
        }
    }

    override suspend fun updateProfileData(profile: Profile.Data?) {
        withContext(Dispatchers.IO) {
            preferences.profileData = profile
            profileData.value = profile
        }
    }

    override suspend fun updateProfileInfo(profile: Profile.Info?) {
        withContext(Dispatchers.IO) {
            preferences.profileInfo = profile
            profileInfo.value = profile
        }
    }

    override suspend fun updatePassword(pass: String?) {
        withContext(Dispatchers.IO) {
            preferences.password = pass
            password.value = pass
        }
    }

    override suspend fun updateBoostExpire(boost: ZonedDateTime?) {
        withContext(Dispatchers.IO) {
            preferences.boostExpire = boost
            boostExpire.value = boost
        }
    }

    override suspend fun updateMsgCount(msg: Int?) {
        withContext(Dispatchers.IO) {
            // A null count leaves the stored value untouched
            if (msg != null) {
                preferences.msgCount = msg
                msgCount.value = msg
            }
        }
    }

    /**
     * Not suspending, so it runs on the caller's thread. msgCount resets to 0 rather than null,
     * which matches updateMsgCount never publishing null. The flows are reset before
     * preferences.clear() runs.
     */
    override fun clear() {
        FCMHandler.disableFCM()
        fcmToken.value = null
        loginData.value = null
        profileData.value = null
        profileInfo.value = null
        password.value = null
        boostExpire.value = null
        msgCount.value = 0
        preferences.clear()
    }
}
