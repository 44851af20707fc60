/*
 * Lets a fragment pick images with the system photo picker and hands the results to
 * caller-supplied callbacks. A single pick goes through a uCrop crop into the cache directory, and
 * the cropped Uri reaches openFilterFragment with isMultiple false. A multi-pick of one image
 * skips cropping, while several images clear RepositoryFilter and go to
 * openMultipleFilterFragment. The launchers are registered in property initializers, so this must
 * be constructed while the fragment is still being created.
 */
package ae.d4y.d4youapp.photopicker

import ae.d4y.d4youapp.photopicker.multiselect.RepositoryFilter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.UCrop
import java.io.File
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * multipleVisual caps how many images the multi-picker lets the user select, and both callbacks
 * default to doing nothing.
 */
class ImageSinglePicker(
    private val fragment: Fragment,
    multipleVisual: Int = 7,
    private val openFilterFragment: ((uri: Uri, isMultiple: Boolean) -> Unit) = { _, _ -> },
    private val openMultipleFilterFragment: ((result: MultipleFilterData) -> Unit) = {},
) {
    // Receives the cropped output Uri, or null when the crop was cancelled or failed; a null
    // result is only logged.
    private val cropLauncher: ActivityResultLauncher<Pair<Uri, Uri>> = fragment.registerForActivityResult(CropImage()) { uri: Uri? ->
        if (uri != null) {
            openFilterFragment.invoke(uri, false)
        } else {
            Timber.tag("ImagePicker").w("UCrop empty uri")
        }
    }


    private val pickMultipleMedia = fragment.registerForActivityResult<PickVisualMediaRequest, List<Uri>>(
        ActivityResultContracts.PickMultipleVisualMedia(multipleVisual)
    ) { uris ->
        when {
            // A single image from the multi-picker is not cropped and is flagged isMultiple true,
            // while an empty list from a dismissed picker matches no branch and is ignored.
            uris.size == 1 -> openFilterFragment.invoke(uris[0], true)
            uris.isNotEmpty() -> {
                // Shared filter state is cleared before the new batch is handed over, and the list
                // is reversed, so the callback gets the images in the opposite order to the
                // picker's result.
                RepositoryFilter.clear()
                openMultipleFilterFragment.invoke(MultipleFilterData(uris.reversed()))
            }
        }
    }

    // A dismissed picker returns null, in which case nothing happens.
    private val pickMedia = fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri != null) {
            startCrop(uri)
        }
    }


    fun start() {
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun startMultiple() {
        pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun startCrop(uri: Uri) {
        val context = fragment.context
        // The crop writes to a cache file named after the current time down to the second, so two
        // crops within the same second target the same file.
        cropLauncher.launch(uri to Uri.fromFile(File(context?.cacheDir, getDate())))
    }

    private fun getDate(): String {
        val formatter = DateTimeFormatter.ofPattern("yyyyMM_dd-HHmmss")
        return LocalDateTime.now().format(formatter)
    }

    // Wraps uCrop as a result contract where the input pair is (source, destination) and the
    // result is uCrop's output Uri.
    class CropImage : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {
        override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent {
            return UCrop.of(input.first, input.second).getIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return when (resultCode) {
                // Any result code other than OK, including cancellation, yields null, as does an
                // OK result that carries no intent.
                Activity.RESULT_OK -> intent?.let { UCrop.getOutput(it) }
                else -> null
            }
        }
    }

    private fun Context?.toast(message: String?, isLongToast: Boolean = false) {
        if (message == null) return
        Toast.makeText(this, message, if (isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
