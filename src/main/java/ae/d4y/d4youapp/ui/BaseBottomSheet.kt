/*
 * A bottom sheet dialog base that inflates the layout passed to its constructor and always opens
 * fully expanded. It also offers toast and keyboard helpers, plus observe helpers for LiveData and
 * Flow.
 */
package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.util.Either

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * layoutResId is inflated without attaching it to the container, and the dialog then places the
 * view itself.
 */
abstract class BaseBottomSheet(@LayoutRes private val layoutResId: Int) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutResId, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener sets the state to expanded, so the sheet opens at full height instead
        // of stopping at its collapsed peek height.
        return super.onCreateDialog(savedInstanceState).apply {
            // to expand dialog when show automatically
            setOnShowListener {
                (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Custom [Toast], so only [message] needed to be given
     */
    protected fun BaseBottomSheet.toast(message: String, isLongToast: Boolean = false) {
        Toast.makeText(context, message, if(isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * When a [StringRes] is provided
     */
    protected fun BaseBottomSheet.toast(@StringRes messageResId: Int, isLongToast: Boolean = false) {
        Toast.makeText(context, messageResId, if(isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * A Left value is shown as text and a Right value as a string resource, in the same way as the
     * activity helper.
     */
    protected fun BaseBottomSheet.toast(stringOrStringRes: Either<String, Int>, isLongToast: Boolean = false) {
        when(stringOrStringRes) {
            is Either.Left -> toast(stringOrStringRes.a, isLongToast)
            is Either.Right -> toast(stringOrStringRes.b, isLongToast)
        }
    }

    /**
     * Hide keyboard after submitting a form or if no need for keyboard to be active any more
     */
    protected fun BaseBottomSheet.hideKeyboard() {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view?.windowToken, 0)
    }


    /**
     * Extension function of the live data to skip [getViewLifecycleOwner] object
     * @see [LiveData]
     * @see [LiveData.observe]
     */
    protected fun <T> LiveData<T>.observe(action: (value: T) -> Unit) {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // even if the fragment lives on. Calling this before onCreateView has returned a view
        // makes viewLifecycleOwner throw.
        observe(this@BaseBottomSheet.viewLifecycleOwner, Observer { action(it) })
    }

    protected fun <T> Flow<T>.observe(action: (value: T) -> Unit) {
        // The collection runs in the fragment's lifecycleScope, not the view's, so it lasts until
        // the fragment is destroyed. Each call starts a separate collection, and action runs once
        // for every emitted value.
        onEach { action(it) }.launchIn(lifecycleScope)
    }

}
