package ae.d4y.d4youapp.service

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import localserver.LocalServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O2 (push notifications) and O3 (the push token), handed to the messaging service as Firebase does. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /** The service as Android creates it for Firebase. */
    private fun service() = Robolectric.buildService(FlopiFirebaseService::class.java).create().get()

    /** The push token the server keeps for [uid]. */
    private fun pushToken(uid: Long): String? {
        val store = LocalServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(app.server)
        val user = (store.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(store) as Map<*, *>)[uid]!!
        return user.javaClass.getDeclaredField("pushToken").apply { isAccessible = true }.get(user) as String?
    }

    @Test
    fun aNewTokenReachesTheServer() {
        val (ann, _) = app.signUp("ann@example.com", "Ann")
        app.start("ann@example.com")
        service().onNewToken("ann-token-2")
        Launcher.idleUntil { pushToken(ann) == "ann-token-2" }
    }

    @Test
    fun eachNotificationOpensItsOwnUser() {
        app.signUp("ann@example.com", "Ann")
        val (bea, _) = app.signUp("bea@example.com", "Bea")
        val (cid, _) = app.signUp("cid@example.com", "Cid")
        app.start("ann@example.com")
        // two "new love" pushes (type 36), Bea's first
        val service = service()
        for ((uid, body) in listOf(bea to "Bea likes you", cid to "Cid likes you"))
            service.onMessageReceived(RemoteMessage(bundleOf("type" to "36", "uid" to "$uid", "gcm.n.e" to "1", "gcm.n.body" to body)))
        val manager = app.context.getSystemService(NotificationManager::class.java)
        val first = shadowOf(manager).allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Bea likes you" }
        // a tap on Bea's notification opens the app through the splash, at Bea's profile
        val main = Launcher.launch(shadowOf(first.contentIntent).savedIntent)
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Bea" }
    }
}
