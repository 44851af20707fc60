package ae.d4y.d4youapp

import ae.d4y.d4youapp.ui.MainActivity
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app the way Android does: the manifest's LAUNCHER activity, then each activity it
 * starts, until MainActivity is up. The main looper runs while the app's background work comes back.
 */
object Launcher {

    fun launch(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleUntil {
            shadowOf(activity).nextStartedActivity?.let { activity = start(it) }
            activity is MainActivity
        }
        return activity as MainActivity
    }

    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            // The main looper's clock is paused: move it with the time slept, so the app's own delays
            // on the main thread (delay(), postDelayed) come due as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun start(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
}
