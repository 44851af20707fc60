package ae.d4y.d4youapp.service

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import localserver.LocalServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** O3 (the push token), handed to the messaging service as Firebase does. */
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
}
