package ae.d4y.d4youapp

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.data.repository.impl.AuthRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.FilterRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.PreferencesRepositoryImpl
import ae.d4y.d4youapp.di.AppModule
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.threeten.bp.LocalDate
import java.io.Closeable
import java.nio.ByteBuffer

/**
 * The app as a job test drives it: the local backend on the port the API setting names, users made
 * through its sign-up, and the app started from the launcher with a user's session on the device.
 */
class AppSession : Closeable {
    init {
        // Native graphics (and their buffers) start on the test thread, before an image loader's thread can.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }

    val context: Application = ApplicationProvider.getApplicationContext()
    val server: LocalServer = LocalServer.start(
        Uri.parse(context.getString(R.string.api_base_url)).port, context.getString(R.string.amqp_url)
    )
    private val module = AppModule()
    private val moshi = module.provideMoshi()
    /** The app's own API client, as AppModule builds it from the settings. */
    val api: Api = module.encapsulatedApi(module.provideService(module.retrofit(moshi, module.provideOkHttpClient())))

    init {
        // A device always has an id; the login sends it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** A user made through the server's sign-up; returns the user's id and session token. */
    fun signUp(mail: String, name: String = mail.substringBefore('@')): Pair<Long, FlopiToken> = runBlocking {
        val data = RegisterData(mail, PASSWORD, name, Gender.FEMALE, LocalDate.of(1995, 5, 17), null, listOf(byteArrayOf(1, 2, 3)), null)
        check(api.signUp2(mail, PASSWORD, "en", "test", "4.0.4", data) is Either.Right)
        val login = (api.login(mail, PASSWORD, "en", "test", "4.0.4") as Either.Right).b
        login.profileInfo.userId to login.loginData.token
    }

    /** Signs [mail] in through the app's own login, as an earlier run did, then starts the app. */
    fun start(mail: String? = null): MainActivity {
        if (mail != null) {
            val db = Room.inMemoryDatabaseBuilder(context, LocalDB::class.java).build()
            runBlocking {
                val preferences = PreferencesRepositoryImpl(module.preferencesManager(context, moshi))
                check(AuthRepositoryImpl(preferences, FilterRepositoryImpl(db), api, context).auth(mail, PASSWORD) is Either.Right)
            }
            db.close()
        }
        val main = Launcher.launch()
        Launcher.idleUntil { nav(main).currentDestination?.id != R.id.splashFragment }
        return main
    }

    /**
     * The services tab, then a touch on its two-part button (drawn by Compose, so no view to tap) at
     * the fractions [x], [y] of its width and height: the market triangle lies upper left, the events one lower right,
     * the groups button along the bottom.
     */
    fun openService(main: MainActivity, x: Float, y: Float) {
        Launcher.tap(main.findViewById(R.id.bottom_nav_services))
        Launcher.idleUntil { nav(main).currentDestination?.id == R.id.bottom_nav_services && main.findViewById<View>(R.id.marketComposable)?.height ?: 0 > 0 }
        val buttons = main.findViewById<View>(R.id.marketComposable)
        Launcher.draw(buttons)
        val down = SystemClock.uptimeMillis()
        buttons.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, buttons.width * x, buttons.height * y, 0))
        buttons.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, buttons.width * x, buttons.height * y, 0))
    }

    /** The swipes button, then the top card (the newest user): that user's profile, once it shows [name]. */
    fun openTopCard(main: MainActivity, name: String) {
        Launcher.tap(main.findViewById(R.id.main_fab))
        val card = { main.findViewById<RecyclerView>(R.id.cardStackView)?.findViewHolderForAdapterPosition(0)?.itemView }
        Launcher.idleUntil { card() != null }
        Launcher.tap(card()!!)
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == name }
    }

    /**
     * The feed's row showing [text], once the list lays it out on screen and has settled. Room's paging
     * source (2.8.4) can miss the feed's first write, so that the list stays empty with the posts stored;
     * a user then pulls the list down to refresh it, and so does this, every five seconds while it is empty.
     */
    fun feedRow(main: MainActivity, text: String): View {
        var pullAt = System.currentTimeMillis() + 5_000
        return Launcher.settled {
            val recycler = main.findViewById<RecyclerView>(R.id.postsRecycler)?.takeIf { !it.isAnimating }
            if (recycler?.adapter?.itemCount == 0 && System.currentTimeMillis() > pullAt) {
                pullDown(main.findViewById(R.id.swipeRefreshLayout))
                pullAt = System.currentTimeMillis() + 5_000
            }
            recycler?.let { (0 until it.childCount).map(it::getChildAt) }
                ?.firstOrNull { it.findViewById<TextView>(R.id.contentTextView)?.text?.toString() == text && it.getGlobalVisibleRect(Rect()) }
        }
    }

    /** A finger drawn down [layout] from its top nearly to its bottom. */
    fun pullDown(layout: View) {
        val down = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, layout.height * 0.05f, 0))
        for (step in 1..9) layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE, x, layout.height * (0.05f + step * 0.1f), 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, x, layout.height * 0.95f, 0))
    }

    /** Taps [button], then entry [item] of the menu it opens, once the menu shows it with its words. */
    fun pickFromMenu(button: View, item: Int) {
        Launcher.tap(button)
        var list: ListView? = null
        Launcher.idleUntil { list = WindowManagerGlobal.getInstance().windowViews.asReversed().firstNotNullOfOrNull { listIn(it) }; list?.getChildAt(item) != null }
        val entry = list!!.getChildAt(item) as TextView
        Launcher.seen(entry)
        list!!.performItemClick(entry, item, item.toLong())
    }

    private fun listIn(v: View): ListView? = when (v) {
        is ListView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { listIn(v.getChildAt(it)) }
        else -> null
    }

    fun nav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun close() = server.shutdown()

    companion object {
        const val PASSWORD = "secret1"
    }
}
