/*
 * Gives activities shorter helpers: toast overloads for a plain string, a string resource or an
 * Either holding one of the two, and a LiveData observe that uses the activity itself as lifecycle
 * owner.
 */
package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.util.Either

import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class BaseActivity : AppCompatActivity() {

    protected fun BaseActivity.toast(message: String, isLongToast: Boolean = false) {
        Toast.makeText(this, message, if(isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    protected fun BaseActivity.toast(@StringRes messageResId: Int, isLongToast: Boolean = false) {
        Toast.makeText(this, messageResId, if(isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * A Left value is shown as text and a Right value as a resource id, and isLongToast is passed
     * through to either one.
     */
    protected fun BaseActivity.toast(stringOrStringRes: Either<String, Int>, isLongToast: Boolean = false) {
        when(stringOrStringRes) {
            is Either.Left -> toast(stringOrStringRes.a, isLongToast)
            is Either.Right -> toast(stringOrStringRes.b, isLongToast)
        }
    }

    /**
     * Extension function of the live data to skip passing the [androidx.lifecycle.LifecycleOwner]
     * @see [LiveData]
     * @see [LiveData.observe]
     */
    protected fun <T> LiveData<T>.observe(action: (value: T) -> Unit) {
        // Because the activity is the owner, the observer only gets values while the activity is
        // active and is removed when it is destroyed.
        observe(this@BaseActivity, Observer { action(it) })
    }

}
