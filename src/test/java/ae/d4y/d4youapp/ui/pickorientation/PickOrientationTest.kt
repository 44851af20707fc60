/*
 * Signs a user up, starts the app as that user, then builds the picker activity and waits until
 * its autocomplete adapter has items loaded from the server. The order of the listed entries is
 * asserted. A click on position 1 must finish the picker with RESULT_OK and an Orientation extra
 * whose id is 3.
 */
package ae.d4y.d4youapp.ui.pickorientation

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.ListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O10: the orientation picker lists the server's orientations for the signed-in user's gender and returns the pick. */
@RunWith(RobolectricTestRunner::class)
class PickOrientationTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    @Test
    fun aWomanPicksFromHerListAndGetsItBack() {
        app.signUp("olga@example.com")
        app.start("olga@example.com")
        val picker = Robolectric.buildActivity(PickOrientationActivity::class.java).setup().get()
        val field = picker.findViewById<AutoCompleteTextView>(R.id.autoComplete)
        Launcher.idleUntil { (field.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("Heterosexual", "Bisexual", "Other"), (0 until field.adapter.count).map { field.adapter.getItem(it) })

        // The click listener takes an AdapterView parent, so a throwaway ListView gets the field's
        // adapter. Position 1 is the second entry, "Bisexual", which the test expects to come back
        // with id 3.
        val list = ListView(picker).apply { adapter = field.adapter }
        field.onItemClickListener!!.onItemClick(list, null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableExtra<Orientation>(PickOrientationActivity.PICKED_ORIENTATION_EXTRA)
        assertEquals(3L, picked!!.id)
    }
}
