/*
 * Hosts an ImageSinglePicker in a headless fragment whose callbacks only record what they receive.
 * The picker is driven through Robolectric's record of started activities: each
 * nextStartedActivityForResult is answered with receiveResult, as the gallery or the crop screen
 * would answer. The single-pick test runs the real UCropActivity and checks the cropped file's
 * size. The multi-pick test checks order, the reset of RepositoryFilter.selectedUri, and that the
 * single callback never runs.
 */
package ae.d4y.d4youapp.photopicker

import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.photopicker.multiselect.RepositoryFilter
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** O8: pick one photo -> crop screen -> the filter step gets the cropped file; a multi-pick goes to multi-select. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSinglePickerTest {

    class HostFragment : Fragment() {
        lateinit var picker: ImageSinglePicker
        /**
         * Set by openFilterFragment to the cropped image URI and the multiple flag.
         */
        var single: Pair<Uri, Boolean>? = null
        var multiple: MultipleFilterData? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            picker = ImageSinglePicker(
                this,
                openFilterFragment = { uri, isMultiple -> single = uri to isMultiple },
                openMultipleFilterFragment = { multiple = it },
            )
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh activity and host.
     * commitNow runs the fragment's onCreate, and so builds the picker, before any test body
     * starts.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val host = HostFragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow()
    }

    /**
     * Writes a solid red PNG of the given size into the cache dir and returns its file URI, so the
     * picker gets a real, decodable image.
     */
    private fun photo(name: String, width: Int, height: Int): Uri {
        val file = File(activity.cacheDir, name)
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return Uri.fromFile(file)
    }

    @Test
    fun pickedPhotoIsCroppedThenHandedToTheFilter() {
        host.picker.start()
        val pickIntent = shadowOf(activity).nextStartedActivityForResult.intent
        // Answers the gallery pick with a 300 x 200 photo, after which the picker is expected to
        // launch the crop screen.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, Intent().setData(photo("p.png", 300, 200)))

        val cropIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, cropIntent.component?.className)
        // The crop intent is run in a real UCropActivity, so the crop actually happens and writes
        // its output.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        // Reaches the row of aspect buttons as the second child of the first LinearLayout under
        // content. This depends on the crop screen's view layout.
        val buttons = crop.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
            .let { (it.getChildAt(0) as LinearLayout).getChildAt(1) as LinearLayout }
        // Square on a 300 x 200 image gives 200 x 200, the largest square that fits, which the
        // size checks below expect.
        Launcher.tap((0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.first { it.text == "Square" })
        // The crop activity's result code and intent are relayed to the host activity, as if the
        // crop screen had finished.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        val (cropped, isMultiple) = host.single!!
        assertEquals(false, isMultiple)
        val bitmap = BitmapFactory.decodeFile(cropped.path)
        assertEquals(200, bitmap.width)
        assertEquals(200, bitmap.height)
    }

    @Test
    fun severalPickedPhotosGoToMultiSelectNewestFirst() {
        // Preset so the test can see the multi-pick clear it.
        RepositoryFilter.selectedUri = "3"
        val first = photo("a.png", 10, 10)
        val second = photo("b.png", 10, 10)
        host.picker.startMultiple()
        val pickIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val result = Intent().apply {
            // Two URIs in ClipData, first then second, in the shape a multi-select gallery result
            // takes.
            clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) }
        }
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, result)

        // They arrive reversed, with the later photo first.
        assertEquals(listOf(second, first), host.multiple!!.uri)
        assertNull(RepositoryFilter.selectedUri)
        assertNull(host.single)
    }
}
