/*
 * Extension helpers for fragments and dialog fragments: styling and sizing a dialog's window,
 * showing a toast from literal text or a string resource, making a timestamped temporary JPEG file
 * in the app's external pictures folder, and showing the soft keyboard. The dialog helpers do
 * nothing while no dialog window exists, while the others throw if the fragment is not attached,
 * through requireContext or requireActivity.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.util.Either
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

fun DialogFragment.makeBackgroundTransparent() {
	dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

fun DialogFragment.resize() {
	// Returns early when there is no dialog or window yet, so it is safe to call before the dialog
	// is created.
	val window = dialog?.window ?: return
	val size = Point()
	val display = window.windowManager.defaultDisplay
	display.getSize(size)
	// Width is 90 percent of the display width, truncated: a 1080 px wide display gives 972 px.
	// Height wraps the content.
	window.setLayout((size.x * 0.90).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
	window.setGravity(Gravity.CENTER)
}

fun DialogFragment.toast(msg: Either<String, Int>, isLong: Boolean = true) {
	// fold takes the left branch for literal text and the right branch to look up a string
	// resource id.
	Toast.makeText(requireContext(), msg.fold({ it }, { requireContext().getString(it) }),
		if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

@Throws(IOException::class)
fun Fragment.createTemporaryFile(): File {
	// The second-level timestamp only prefixes the name; createTempFile adds its own unique part,
	// so two calls in the same second still get different files.
	val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
	return File.createTempFile(
		"JPEG_${timeStamp}_",
		".jpg",
		requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
	)
}

// Set up keyboard
fun Fragment.showKeyboard(v: View) {
	val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.showSoftInput(v, 0)
}
