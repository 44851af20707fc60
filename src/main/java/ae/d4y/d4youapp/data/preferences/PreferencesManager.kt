/*
 * Injected holder of app settings kept in two SharedPreferences files: prefs_token holds the FCM
 * token, and prefs holds login, profile, password, boost expiry and message count. Every field is
 * a delegate, so each read and assignment goes straight to its file. Typed objects pass through
 * Moshi adapters.
 */
package ae.d4y.d4youapp.data.preferences

import ae.d4y.d4youapp.api.encapsulated.model.LoginData
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import android.content.Context
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.threeten.bp.ZonedDateTime

class PreferencesManager @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi
) {

    private val preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    private val preferencesToken = context.getSharedPreferences("prefs_token", Context.MODE_PRIVATE)

    var fcmToken by preferencesToken.stringProperty()

    var loginData by preferences.property(moshi.adapter(LoginData::class.java))

    var profileData by preferences.property(moshi.adapter(Profile.Data::class.java))

    var profileInfo by preferences.property(moshi.adapter(Profile.Info::class.java))

    var password by preferences.stringProperty()

    var boostExpire: ZonedDateTime? by preferences.zonedDateTimeProperty()

    /**
     * Stored under the explicit key msgCount; reads 0 until first written.
     */
    var msgCount by preferences.intProperty("msgCount", 0)

    /**
     * Wipes both files with synchronous commits and blocks the caller for at least the 100 ms
     * delay. Afterwards the string fields read null and msgCount reads 0.
     */
    fun clear() {
        runBlocking {
            preferencesToken.edit().clear().commit()
            preferences.edit().clear().commit()
            delay(100)
        }
    }

}
