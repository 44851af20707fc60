/*
 * Shows a short toast with the given message from an activity.
 */
package ae.d4y.d4youapp.util.extensions

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
