/*
 * Lists the binding classes from their source directory, loads each by name and calls its static
 * inflate(LayoutInflater) by reflection under the app theme. Failures are collected, so every
 * broken layout shows up in one run. A second test inflates the swipe item card and checks that
 * its corner radius equals the default cardview dimension.
 */
package ae.d4y.d4youapp.databinding

import ae.d4y.d4youapp.R
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every layout matches its binding: inflating through the binding's own inflate fails when a view it
 * binds is missing or of another type.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    class Host : AppCompatActivity()

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(Host::class.java).create().get()
        /**
         * The theme is set before inflating, so theme attributes the layouts refer to can resolve.
         */
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        /**
         * The path is relative to the working directory, so the test must run from the module
         * root. Anywhere else, list() returns null and the !! fails.
         */
        val bindings = File("src/main/java/ae/d4y/d4youapp/databinding").list()!!.map { it.removeSuffix(".java") }.sorted()
        val failures = bindings.mapNotNull { name ->
            runCatching {
                // Reflection wraps a thrown error in InvocationTargetException. The report below
                // therefore unwraps up to two causes to reach the inflating error itself.
                Class.forName("ae.d4y.d4youapp.databinding.$name").getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it).let { c -> c.cause ?: c }}" }
        }
        /**
         * The joined failures form the assertion message, so a failing run names every broken
         * binding with its error.
         */
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
    }

    /** CardView reads its attributes under the ids that the committed androidx.cardview.R holds. */
    @Test
    fun cardViewTakesItsStyleThroughTheCommittedIds() {
        val activity = Robolectric.buildActivity(Host::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val card = SwipeItemBinding.inflate(LayoutInflater.from(activity)).root as CardView
        val radius = activity.resources.getDimension(androidx.cardview.R.dimen.cardview_default_radius)
        assertTrue(radius > 0)
        // A zero delta means the card's radius must equal the dimension exactly.
        assertEquals(radius, card.radius, 0f)
    }
}
