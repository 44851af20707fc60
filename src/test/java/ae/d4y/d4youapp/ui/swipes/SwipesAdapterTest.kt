/*
 * Binds single swipe cards through SwipesAdapter and checks what each card shows and where a tap
 * goes. card() replaces the list with one item, creates a holder and binds it at position 0. Every
 * image tap is recorded in a list that the assertions read.
 */
package ae.d4y.d4youapp.ui.swipes

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The candidate cards of the swipes screen (E1): what a card says and where a tap goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipesAdapterTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The themed wrapper lets inflation resolve attributes from AppTheme.
     */
    private val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
    private val opened = mutableListOf<SwipeItem>()
    /**
     * The listener only records each item it receives, so the assertions can check what a tap
     * opened.
     */
    private val adapter = SwipesAdapter(object : SwipesAdapter.OnSwipesClickListener {
        override fun onImageClicked(swipeItem: SwipeItem) { opened += swipeItem }
    })

    private fun card(item: SwipeItem): SwipeViewHolder {
        adapter.list = listOf(item)
        return adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
    }

    @Test
    fun cardShowsNameAgeAndCityAndOpensTheProfile() {
        // A birth date 25 years and one more day back is already past its 25th birthday, so the
        // card reads age 25.
        val ann = SwipeItem(5, "Ann", "Minsk", "http://localhost/a.png", LocalDate.now().minusYears(25).minusDays(1))
        val holder = card(ann)

        assertEquals("Ann, 25", holder.name.text.toString())
        assertEquals("Minsk", holder.city.text.toString())
        // A click on the whole card reaches onImageClicked with that item.
        holder.itemView.performClick()
        assertEquals(listOf(ann), opened)
    }

    @Test
    fun missingNameOrAgeLeavesTheOtherAlone() {
        // A null birth date shows the name alone.
        assertEquals("Bob", card(SwipeItem(6, "Bob", "", "", null)).name.text.toString())
        // A blank name shows the age alone: "30".
        assertEquals("30", card(SwipeItem(7, " ", "", "", LocalDate.now().minusYears(30).minusDays(1))).name.text.toString())
    }
}
