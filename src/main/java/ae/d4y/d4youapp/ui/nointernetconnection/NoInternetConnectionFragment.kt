/*
 * Shows a no-connection screen whose only control is pull-to-refresh; a successful check navigates
 * back, and a failed one stops the spinner and shows a toast.
 */
package ae.d4y.d4youapp.ui.nointernetconnection

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.NoInternetConnectionFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragmentWithTabBar
import ae.d4y.d4youapp.util.swipes
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

class NoInternetConnectionFragment :
    BaseFragmentWithTabBar(R.layout.no_internet_connection_fragment) {

    private val binding: NoInternetConnectionFragmentBinding by viewBinding<NoInternetConnectionFragmentBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.adjustWithWindowInsets(adjustPaddingTop = true)

        // Each pull-to-refresh re-checks the connection; leave the screen once it is back
        val flow = binding.swipeRefreshLayout.swipes()
        // Tying the coroutine to viewLifecycleOwner ends it when the view is destroyed, so binding
        // is not used after that.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Swipes are collected only while the view is at least STARTED; collection stops on
            // stop and starts again on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    if (checkInternet(requireContext())) {
                        back()
                    } else {
                        // On failure the spinner must be cleared by hand; on success the screen is
                        // left, so no reset is needed.
                        binding.swipeRefreshLayout.isRefreshing = false
                        toast(R.string.no_internet)
                    }
                }
            }
        }
    }
}
