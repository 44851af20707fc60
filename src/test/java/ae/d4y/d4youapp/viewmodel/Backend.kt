package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.data.repository.impl.AuthRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.FilterRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.PreferencesRepositoryImpl
import ae.d4y.d4youapp.di.AppModule
import ae.d4y.d4youapp.util.Either
import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.ServerSocket

/**
 * The app's own parts as its modules join them (AppModule's Moshi, OkHttp and API client), over the replacement
 * backend on a free port of this machine, with an in-memory Room database.
 */
internal class Backend {
    val context: Application = ApplicationProvider.getApplicationContext<Application>().also {
        // A device has one; the login sends it.
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }
    val server: LocalServer = LocalServer.start(ServerSocket(0).use { it.localPort }, context.getString(R.string.amqp_url))
    private val module = AppModule()
    val moshi = module.provideMoshi()
    /** AppModule's Retrofit, on the port this server got (the API setting names a fixed one). */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(module.provideOkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    val api: Api = module.encapsulatedApi(module.provideService(retrofit))
    val db: LocalDB = Room.inMemoryDatabaseBuilder(context, LocalDB::class.java).build()
    val preferences = PreferencesRepositoryImpl(module.preferencesManager(context, moshi))
    val filters = FilterRepositoryImpl(db)
    val auth = AuthRepositoryImpl(preferences, filters, api, context)

    /** A user created through the server's sign-up endpoint; returns the user's id and token. */
    fun signUp(mail: String, name: String = mail.substringBefore('@')): Pair<Long, FlopiToken> = runBlocking {
        val data = RegisterData(mail, PASSWORD, name, Gender.FEMALE, LocalDate.of(1995, 5, 17), null, listOf(byteArrayOf(1, 2, 3)), null)
        check(api.signUp2(mail, PASSWORD, "en", "test", "4.0.4", data) is Either.Right)
        val login = (api.login(mail, PASSWORD, "en", "test", "4.0.4") as Either.Right).b
        login.profileInfo.userId to login.loginData.token
    }

    /** Signs in on this device, as the login screen does, so the repositories have a session. */
    fun logIn(mail: String) = runBlocking { check(auth.auth(mail, PASSWORD) is Either.Right) }

    private val viewModels = ViewModelStore()

    /** Kept until [close], which clears it as leaving its screen would (its coroutines end). */
    fun <T : ViewModel> keep(model: T): T = model.also { viewModels.put(it.javaClass.name, it) }

    fun close() {
        viewModels.clear()
        db.close()
        server.shutdown()
    }

    companion object {
        const val PASSWORD = "secret1"
    }
}

/** Runs the main looper until [value] gives non-null (the view models work on IO threads and post back). */
internal fun <T> eventually(timeoutMs: Long = 15_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("nothing arrived in time")
        Thread.sleep(10)
    }
}

/** Every value the live data delivers from now on. */
internal fun <T> LiveData<T>.record(): List<T> = mutableListOf<T>().also { list -> observeForever { list.add(it) } }
