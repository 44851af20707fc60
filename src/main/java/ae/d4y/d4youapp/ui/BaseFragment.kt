package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.Either
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseFragment : Fragment {

    var isLoading = false
        set(value) {
            field = value
            // Has a visible effect only when the host activity is MainActivity.
            if (field) showLoading() else hideLoading()
        }

    open val lightStatusBarText = false

    @ColorRes
    open val statusBarColor = R.color.white

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, including returning from the back stack, so each screen
        // reapplies its own status bar settings.
        updateStatusBarColor(statusBarColor)
        updateStatusBarTextColor(lightStatusBarText)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideLoading()
    }

    override fun onDestroyView() {
        hideLoading()
        hideKeyboard()
        super.onDestroyView()
    }

    /**
     * Change the system bar (status bar) dark/light text color.
     *
     * @param isLight if true changes the text to light, otherwise to dark.
     */
    protected fun updateStatusBarTextColor(isLight: Boolean) {
        requireActivity().window.decorView.apply {
            systemUiVisibility = if (isLight) {
                // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives light status bar text and setting
                // it gives dark text; the and/or keep every other visibility flag as it was.
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }

    /**
     * Changes The status bar color to given color.
     *
     * @param color Color resource for changing the status bar color.
     */
    protected fun updateStatusBarColor(color: Int) {
        requireActivity().window.statusBarColor = requireContext().getColor(color)
    }

    /*
        Extension functions
     */
    protected fun BaseFragment.toast(message: String, isLongToast: Boolean = false) {
        Toast.makeText(context, message, if (isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    protected fun BaseFragment.toast(messageResId: Int, isLongToast: Boolean = false) {
        Toast.makeText(context, messageResId, if (isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun checkInternet(context: Context): Boolean {
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        //for Android 9/API 28 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // From API 28 any active network counts, whatever its transport.
            return cm.activeNetwork != null
        }

        //for Android Lower than 9/API below 28
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi, cellular or Ethernet transports count; any other transport returns false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    protected fun BaseFragment.hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.view?.windowToken, 0)
    }

    protected fun BaseFragment.toast(stringOrStringRes: Either<String, Int>, isLongToast: Boolean = false) {
        when(stringOrStringRes) {
            is Either.Left -> toast(stringOrStringRes.a, isLongToast)
            is Either.Right -> toast(stringOrStringRes.b, isLongToast)
        }
    }

    /**
     * This is a kotlin extension function which helps in observing live data.
     * We won't have to give viewLifeCycle again and again.
     * @param action a lambda function that takes t as an argument.
     */
    protected fun <T> LiveData<T>.observe(action: (t: T) -> Unit) {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view does not get a second one. Call only while a view exists.
        this.observe(viewLifecycleOwner, Observer { action(it) })
    }

    /**
     * This is a kotlin extension function which help in observing Flow.
     * Errors thrown by the flow are logged.
     * @param action a lambda function that takes t as an argument.
     */
    protected fun <T> Flow<T>.observeUnsafe(action: (t: T) -> Unit): Job {
        // Runs in the fragment's lifecycleScope, so collection continues while stopped and ends
        // only when the fragment is destroyed. The catch comes after onEach, so exceptions thrown
        // by action are also logged, and any logged error ends the collection.
        return this.onEach { action(it) }
            .catch { Timber.w(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * This is a kotlin extension function which help in observing Flow while the fragment is started.
     * @param action a lambda function that takes t as an argument.
     */
    protected fun <T> Flow<T>.observe(action: (t: T) -> Unit): Job {
        return viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled whenever the lifecycle drops below STARTED and starts again
            // from the beginning of the flow on each return to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { action(it) }
            }
        }
    }

    /**
     * Pops the back navigation stack.
     */
    fun back(): Boolean {
        // Returns false when there is nothing to pop.
        return findNavController().popBackStack()
    }


    /**
     * Shows the loading view in the parent activity.
     */
    private fun showLoading() {
        (requireActivity() as? MainActivity)?.showLoading()
    }

    /**
     * Hides the loading view in the parent activity.
     */
    private fun hideLoading() {
        (requireActivity() as? MainActivity)?.hideLoading()
    }

    protected fun onBackClickedWithKeyboard() {
        hideKeyboard()
        lifecycleScope.launch {
            // The pop waits 125 ms after the hide request; if the fragment is destroyed first,
            // lifecycleScope cancels the coroutine and nothing is popped.
            delay(125)
            withContext(Dispatchers.Main) {
                findNavController().popBackStack()
            }
        }
    }
}
