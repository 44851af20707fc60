/*
 * Walks the country screen and then the city screen under Robolectric, passing intents and results
 * between the two activities by hand because each activity is built on its own. The pick extension
 * waits until the server's entries fill a screen's drop-down. It then fires the field's item click
 * with a ListView that wraps the same adapter. One test narrows the cities by typed text and
 * follows the chosen city back into the country screen's result. The other answers the city screen
 * with a cancel and checks that the country screen finishes cancelled.
 */
package ae.d4y.d4youapp.ui.countypick

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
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

/** O7: the shared picker, country screen then city screen, returning the city to its caller. */
@RunWith(RobolectricTestRunner::class)
class CountryCityPickerTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /** Taps [name] in the screen's drop-down once the server's list has filled it. */
    private fun Activity.pick(name: String) {
        val field = findViewById<AutoCompleteTextView>(R.id.autoComplete)
        // A null adapter counts as not yet loaded, so the wait ends only once an item equal to
        // name is present.
        Launcher.idleUntil { field.adapter?.let { a -> (0 until a.count).any { a.getItem(it) == name } } == true }
        // The listener needs an AdapterView; a throwaway ListView over the same adapter gives it
        // one whose positions match the drop-down's items.
        val list = ListView(this).apply { adapter = field.adapter }
        val at = (0 until list.count).first { list.getItemAtPosition(it) == name }
        field.onItemClickListener!!.onItemClick(list, null, at, at.toLong())
    }

    @Test
    fun aCityPickedInTheCountryIsHandedBack() {
        val country = Robolectric.buildActivity(PickCountryActivity::class.java).setup().get()
        country.pick("United Arab Emirates")
        val request = shadowOf(country).nextStartedActivityForResult
        val city = Robolectric.buildActivity(PickCityActivity::class.java, request.intent).setup().get()
        city.findViewById<AutoCompleteTextView>(R.id.autoComplete).setText(" Abu ")
        Launcher.idleUntil { city.findViewById<AutoCompleteTextView>(R.id.autoComplete).adapter?.count == 1 }
        city.pick("Abu Dhabi")
        assertEquals(true, city.isFinishing)
        // The two activities are built apart, so the city screen's result code and intent are
        // handed to the country screen here, which then sets its own result from them.
        shadowOf(country).receiveResult(request.intent, shadowOf(city).resultCode, shadowOf(city).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(country).resultCode)
        val picked = shadowOf(country).resultIntent.getParcelableExtra<PickedCity>(PickCountryActivity.PICKED_CITY_EXTRA)
        // The currency is copied from the result itself, so the check holds whatever currency the
        // server assigns.
        assertEquals(PickedCity(102, "Abu Dhabi", 1, "United Arab Emirates", picked!!.currency), picked)
        assertEquals("United Arab Emirates, Abu Dhabi", picked.getLocationDescription())
    }

    @Test
    fun leavingTheCityScreenCancelsThePick() {
        val country = Robolectric.buildActivity(PickCountryActivity::class.java).setup().get()
        country.pick("Germany")
        val request = shadowOf(country).nextStartedActivityForResult
        shadowOf(country).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(country).resultCode)
        assertEquals(true, country.isFinishing)
    }
}
