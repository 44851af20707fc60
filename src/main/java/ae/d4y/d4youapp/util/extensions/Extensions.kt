/*
 * Small shared helpers used across the app. They wrap strings and numbers as plain-text request
 * bodies and read the status code of a FlopiResponse. They convert between Calendar, LocalDate and
 * map types, pad or trim lists, and load and scale images. The rest show dialogs, convert units,
 * collect flows with the lifecycle, mask phone input and fade views as an AppBarLayout collapses.
 * Each helper is stateless apart from the lifecycle observer that onOffsetChangedListener
 * registers.
 */
package ae.d4y.d4youapp.util.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import ae.d4y.d4youapp.R
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.Transformation
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.drabetro.flopicommons.FlopiResponse
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.LocalDate

const val APP_VERSION = "4.0.4"

fun String.asPlainTextBody(): RequestBody =
    toRequestBody("text/plain".toMediaTypeOrNull())

/**
 * An empty string passes, since all over no characters is true.
 */
fun String.isLettersOnly(): Boolean = all { it.isLetter() || it == ' ' }

/**
 * Returns the input with every other character removed, e.g. "12.5 km" becomes "12.5", rather than
 * a yes/no answer.
 */
fun String.isDigitsAndDots(): String = filter { char ->
    char.isDigit() || char == '.'
}

fun Long.asPlainTextBody(): RequestBody =
    toString().asPlainTextBody()

fun Int.asPlainTextBody(): RequestBody =
    toString().asPlainTextBody()

/**
 * Only status 1 counts as success and only 0 as error, so any other status makes both properties
 * false.
 */
val <T> FlopiResponse<T>.isSuccess get() = this.status == 1

val <T> FlopiResponse<T>.isError get() = this.status == 0

/**
 * Calendar months run from 0 and LocalDate months from 1, hence the +1 here and the -1 in
 * toCalendar.
 */
fun Calendar.toLocalDate(): LocalDate =
    LocalDate.of(
        get(Calendar.YEAR),
        get(Calendar.MONTH) + 1,
        get(Calendar.DAY_OF_MONTH)
    )

/**
 * Only the date fields are replaced, so the returned Calendar keeps the current time of day.
 */
fun LocalDate.toCalendar(): Calendar =
    Calendar.getInstance().also {
        it.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        it.set(Calendar.MONTH, monthValue - 1)
        it.set(Calendar.YEAR, year)
    }

/**
 * Longer lists are cut to the first totalSize items through subList, which is a view of this list
 * and not a copy. Shorter lists are copied and padded, e.g. [a, b] with totalSize 4 gives [a, b,
 * null, null].
 */
fun <T> List<T>.limitWithNulls(totalSize: Int): List<T?> {
    return if (size > totalSize) {
        subList(0, totalSize)
    } else if (size == totalSize) {
        this
    } else {
        mutableListOf<T?>().also { it.addAll(this) }
            .apply {
                while (this.size < totalSize) {
                    this.add(null)
                }
            }
    }
}

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

suspend fun String.urlToDrawable(
    context: Context,
    transformations: List<Transformation> = listOf()
): Drawable? {
    // A new ImageLoader is built on every call. The result is null when the request yields no
    // drawable.
    val loader = ImageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(this)
        .allowHardware(false) // Disable hardware bitmaps.
        .transformations(transformations)
        .build()

    return (loader.execute(request)).drawable
}

/**
 * Scales the longer side down to maxLength and keeps the aspect ratio. For example, 4000x3000 with
 * maxLength 1000 takes the else branch: ratio 0.75 gives 1000x750. Any exception returns the
 * original bitmap unchanged.
 */
fun Bitmap.resize(maxLength: Int): Bitmap {
    return try {
        if (height >= width) {
            if (height <= maxLength) { // if image height already smaller than the required height
                return this
            }

            val aspectRatio = width.toDouble() / height.toDouble()

            val targetWidth = (maxLength * aspectRatio).toInt()

            Bitmap.createScaledBitmap(this, targetWidth, maxLength, false)
        } else {
            if (width <= maxLength) { // if image width already smaller than the required width
                return this
            }

            val aspectRatio = height.toDouble() / width.toDouble()

            val targetHeight = (maxLength * aspectRatio).toInt()

            Bitmap.createScaledBitmap(this, maxLength, targetHeight, false)

        }
    } catch (e: Exception) {
        this
    }
}

fun Context.showAlertDialog(
    title: CharSequence? = null,
    message: CharSequence? = null,
    @StringRes okButtonTextId: Int? = R.string.complaint,
    @StringRes cancelButtonTextId: Int? = R.string.no,
    okCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)

    // A button is added when either its text or its callback is given. A callback without text
    // falls back to the default string, and passing both as null leaves the button out.
    if (okButtonTextId != null || okCallback != null) {
        builder.setPositiveButton(okButtonTextId ?: R.string.complaint) { _, _ ->
            okCallback?.let { it() }
        }
    }

    if (cancelButtonTextId != null || cancelCallback != null) {
        builder.setNegativeButton(cancelButtonTextId ?: R.string.no) { _, _ ->
            cancelCallback?.let { it() }
        }
    }

    // The dialog is already showing when it is returned.
    return builder.create()
        .apply {
            show()
        }
}

fun Context.dpToPx(dp: Int): Int {
    val metrics: DisplayMetrics = resources.displayMetrics
    // Integer math truncates, e.g. 10 dp at 480 dpi gives 10*480/160 = 30 px.
    return dp * metrics.densityDpi / 160
}

fun getCurrentLanguage(): String = Locale.getDefault().language


/**
 * Collection starts each time the lifecycle reaches STARTED and is cancelled when it drops below.
 * The empty collect discards values, so only the flow's own side effects matter.
 */
fun <T> Flow<T>.launchWhenStart(lifecycle: Lifecycle) {
    lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@launchWhenStart.collect()
        }
    }
}

/**
 * The same mask serves as primary and only affine format. The callback receives just whether the
 * mask is completely filled.
 */
fun EditText.setPhoneMask(phoneMask: String, action: (maskFilled: Boolean) -> Unit) {
    MaskedTextChangedListener.installOn(
        editText = this,
        primaryFormat = phoneMask,
        affineFormats = listOf(phoneMask),
        affinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
        valueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String
            ) {
                action(maskFilled)
            }
        }
    )
}

fun AppBarLayout.onOffsetChangedListener(
    lifecycle: Lifecycle,
    container: View,
    titleView: View
) {
    // The views are held through weak references, so the observer does not keep them alive.
    lifecycle.addObserver(
        AppBarHolder(
            appBarLayout = WeakReference(this),
            container = WeakReference(container),
            titleView = WeakReference(titleView)
        )
    )
}

/**
 * With range 200, offset 0 gives alpha 1 and offset 200 gives alpha 0, while the view drifts down
 * by a tenth of the offset.
 */
fun AppBarLayout.attenuationUp(view: View, verticalOffset: Int) {
    val offset = abs(verticalOffset).toFloat()
    view.alpha = 1 - offset / this.totalScrollRange
    view.translationY = offset / 10
}

fun AppBarLayout.titleAttenuationDown(view: View, verticalOffset: Int) {
    val offset = abs(verticalOffset).toFloat()

    // The half range uses integer division. With range 200 and offset 150, alpha is 0.75 and
    // translationY is -0.25 of the height, reaching 0 when fully collapsed.
    if (offset > this.totalScrollRange / 2) {
        view.alpha = offset / this.totalScrollRange
        view.translationY = view.alpha * view.height - view.height
    } else {
        view.alpha = 0f
    }
}
