/*
 * Each test writes through one PreferencesRepositoryImpl and reads through a fresh one over the
 * same application context. Only what reached persistent storage is seen, never another instance's
 * in-memory state.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.LoginData
import ae.d4y.d4youapp.api.encapsulated.model.UserPopularity
import ae.d4y.d4youapp.api.encapsulated.model.Wallet
import ae.d4y.d4youapp.data.preferences.PreferencesManager
import ae.d4y.d4youapp.data.repository.apiKey
import ae.d4y.d4youapp.di.AppModule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored session: what a later start of the app (A1, silent sign-in) reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesRepositoryImplTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Builds a separate manager and repository on each call, as a later app start would, reading
     * whatever an earlier one stored.
     */
    private fun newRepository() = PreferencesRepositoryImpl(PreferencesManager(context, AppModule().provideMoshi()))

    private val login = LoginData(
        token = FlopiToken("key-42"), wallet = Wallet(7, 100), likeLimit = 5, messagesLimit = 10,
        mail = "a@b.example", popularity = UserPopularity.HIGH, orientationId = null, accountVerified = true,
    )

    @Test
    fun sessionSurvivesANewRepository() = runBlocking {
        newRepository().apply {
            updateLoginData(login)
            updatePassword("secret")
        }

        val restarted = newRepository()

        // The whole LoginData must come back equal, so every field must survive being stored and
        // parsed again.
        assertEquals(login, restarted.loginData.value)
        // apiKey is the stored login's token value.
        assertEquals("key-42", restarted.apiKey)
        assertEquals("secret", restarted.password.value)
    }

    @Test
    fun loggingOutTheLoginDataRemovesTheStoredKey() = runBlocking {
        newRepository().apply {
            updateLoginData(login)
            // Clearing the login data afterwards must also clear the key that a later start would
            // read.
            updateLoginData(null)
        }

        assertNull(newRepository().apiKey)
    }

    @Test
    fun nullMessageCountKeepsTheStoredOne() = runBlocking {
        newRepository().updateMsgCount(3)
        // A null count is ignored, so the 3 written before stays stored.
        newRepository().updateMsgCount(null)

        assertEquals(3, newRepository().msgCount.value)
    }
}
