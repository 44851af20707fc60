/*
 * Base for dialog fragments inflated from a layout resource, adding a single-instance show, toast
 * helpers and lifecycle-bound observers. The class's simple name is the tag, so a repeat show
 * replaces the earlier dialog of the same class.
 */
package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.util.Either
import android.content.Context
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseDialogFragment(@LayoutRes layoutResId: Int) : DialogFragment(layoutResId) {

    // Removes any instance already shown under the same tag before showing this one.
    fun show(fragmentManager: FragmentManager) {
        fragmentManager.findFragmentByTag(javaClass.simpleName)?.let {
            // commitNow applies the removal at once, before the new show transaction is queued.
            fragmentManager.beginTransaction().remove(it).commitNow()
        }
        show(fragmentManager, javaClass.simpleName)
    }

    /**
     * The Context receiver only scopes the call; the toast uses the fragment's own context, and it
     * is long only when isLongToast is true.
     */
    protected fun Context.toast(message: String, isLongToast: Boolean = false) =
        Toast.makeText(
            this@BaseDialogFragment.context, message,
            if (isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()

    protected fun Context.toast(@StringRes messageResId: Int, isLongToast: Boolean = false) =
        Toast.makeText(
            this@BaseDialogFragment.context, messageResId,
            if (isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()


    protected fun Context.toast(
        stringOrStringRes: Either<String, Int>,
        isLongToast: Boolean = false
    ) = when (stringOrStringRes) {
        is Either.Left -> {
            // Left holds literal text and picks the String overload; Right holds a resource id and
            // picks the Int overload.
            this.toast(stringOrStringRes.a, isLongToast)
        }
        is Either.Right -> {
            this.toast(stringOrStringRes.b, isLongToast)
        }

        else -> {

        }
    }

    protected inline fun <T> LiveData<T>.observe(crossinline action: (T) -> Unit) {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and restart with
        // a new view.
        observe(viewLifecycleOwner, Observer { action(it) })
    }

    protected inline fun <T> Flow<T>.observe(crossinline action: (T) -> Unit) {
        // Collection runs in the fragment's lifecycleScope, so it lasts until the fragment itself
        // is destroyed, not just its view.
        onEach { action(it) }.launchIn(lifecycleScope)
    }

}
