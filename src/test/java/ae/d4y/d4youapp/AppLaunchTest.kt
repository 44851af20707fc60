package ae.d4y.d4youapp

import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.data.repository.impl.AuthRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.FilterRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.PreferencesRepositoryImpl
import ae.d4y.d4youapp.di.AppModule
import ae.d4y.d4youapp.ui.MainActivity
import android.app.Application
import android.provider.Settings
import android.widget.TextView
import androidx.room.Room
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** A1 and the start: from the launcher, through SplashActivity's relogin, into MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {

    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start(8765, "amqp://guest:guest@localhost:5672/%2f")
    }

    @After
    fun stopServer() = server.shutdown()

    private fun destination(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            .let { it as NavHostFragment }.navController.currentDestination?.id

    @Test
    fun aNewUserReachesTheWelcomeScreen() {
        val main = Launcher.launch()
        Launcher.idleUntil { destination(main) == R.id.mainFragment }
    }

    @Test
    fun aSavedSessionReachesTheProfileFilledFromTheServer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val module = AppModule()
        val moshi = module.provideMoshi()
        val api = module.encapsulatedApi(module.provideService(module.retrofit(moshi, module.provideOkHttpClient())))
        val db = Room.inMemoryDatabaseBuilder(context, LocalDB::class.java).build()
        // An earlier sign-in on this device, through the app's own login, left the session.
        runBlocking {
            val data = RegisterData("dana@example.com", "secret1", "Dana", Gender.FEMALE, LocalDate.of(1995, 5, 17), null, listOf(byteArrayOf(1, 2, 3)), null)
            api.signUp2("dana@example.com", "secret1", "en", "test", "4.0.4", data)
            val preferences = PreferencesRepositoryImpl(module.preferencesManager(context, moshi))
            AuthRepositoryImpl(preferences, FilterRepositoryImpl(db), api, context).auth("dana@example.com", "secret1")
        }
        db.close()

        val main = Launcher.launch()
        Launcher.idleUntil {
            destination(main) == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Dana"
        }
    }
}
