package ae.d4y.d4youapp

import ae.d4y.d4youapp.ui.MainActivity
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app the way Android does: the manifest's LAUNCHER activity (or the activity an intent
 * such as a notification's names), then each activity it starts, until MainActivity is up. The main
 * looper runs while the app's background work comes back.
 */
object Launcher {

    fun launch(intent: Intent = ApplicationProvider.getApplicationContext<Application>().let {
        it.packageManager.getLaunchIntentForPackage(it.packageName)!!
    }): MainActivity {
        var activity = start(intent)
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

    /**
     * The view [find] gives once the screen has settled: the same view, attached, for a fifth of a
     * second (a list that reloads replaces its rows, and a tap on a replaced row reaches nothing).
     */
    fun <T : View> settled(find: () -> T?): T {
        var last: T? = null
        var since = 0L
        idleUntil {
            val view = find()?.takeIf { it.isAttachedToWindow }
            if (view == null || view !== last) { last = view; since = System.currentTimeMillis() }
            view != null && System.currentTimeMillis() - since >= 200
        }
        return last!!
    }

    /** Draws the window [view] is in, as the screen shows it: a view that can't draw (a slider outside its range) throws. */
    fun draw(view: View): Bitmap {
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        return Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
    }

    /** A user's tap: [view] must be [seen], with the main button not over it; then it is clicked. */
    fun tap(view: View) {
        seen(view)
        val name = view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: android.R.id.empty)
        val fab = view.rootView.findViewById<View>(R.id.main_fab)?.takeIf { it !== view && it.isShown }
        if (fab != null) check(!Rect.intersects(Rect().also { view.getGlobalVisibleRect(it) }, Rect().also { fab.getGlobalVisibleRect(it) })) { "$name is under the main button" }
        check(view.performClick() || view is CompoundButton) { "$name does nothing" }
    }

    /**
     * The screen is drawn, and [view] must show on it (its scrolling parents brought to it) with a size,
     * with its words if it is a text or its picture if it is an image.
     */
    fun seen(view: View) {
        draw(view)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val name = view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: android.R.id.empty)
        check(view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())) { "$name does not show" }
        if (view is TextView) check(view.text.isNotBlank() || view.compoundDrawables.any { it != null }) { "$name has no words" }
        if (view is ImageView) check(view.drawable != null || view.background != null) { "$name has no picture" }
    }

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
}
