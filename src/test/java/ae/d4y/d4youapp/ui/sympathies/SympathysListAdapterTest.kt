/*
 * Checks how SympathysListAdapter draws entries and reports taps. It submits one blurred entry and
 * one plain entry, observes the adapter's click LiveData, and binds a single holder first to the
 * blurred entry and then to the plain one. For each binding it checks the blur as a mask filter on
 * the name's paint and taps the row. Finally it asserts the recorded clicks in order.
 */
package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.model.ui.Sympathy
import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Who liked me (E9): a blurred entry hides the name and its tap leads to the VIP offer, a plain one to the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SympathysListAdapterTest {
    /**
     * Uses a themed parent so inflation resolves attributes from AppTheme.
     */
    private val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test
    fun blurredEntriesHideTheNameAndSayTheyAreBlurred() {
        val adapter = SympathysListAdapter()
        val hidden = Sympathy(1, "Ann", true, "http://localhost/a.png", isBlurred = true, isSuperVip = false)
        val open = Sympathy(2, "Bob", false, "http://localhost/b.png", isBlurred = false, isSuperVip = true)
        adapter.submitList(listOf(hidden, open))
        val clicked = mutableListOf<ClickedSympathy>()
        // observeForever needs no lifecycle owner, so every emitted click is collected.
        adapter.itemClicked.observeForever { clicked += it }

        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        // The blur is drawn as a mask filter on the name's paint.
        assertNotNull(first.binding.nameTextView.paint.maskFilter)
        first.binding.root.performClick()
        // Runs anything the click posted to the main looper before the next step.
        ShadowLooper.idleMainLooper()

        // the same holder recycled for a plain entry loses the blur
        adapter.onBindViewHolder(first, 1)
        assertNull(first.binding.nameTextView.paint.maskFilter)
        first.binding.root.performClick()
        ShadowLooper.idleMainLooper()

        // Each click is reduced to its blur flag and entry id: the blurred entry 1 first, then the
        // plain entry 2.
        assertEquals(listOf(true to 1L, false to 2L), clicked.map { it.isBlurred to it.sympathy.id })
    }
}
