/*
 * Collects credit counts only while the lifecycle is STARTED or above, and writes each one into
 * the credits text view.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun BaseFragment.observeProfileCredits(flow: Flow<Int?>, profileFragment: ProfileFragment) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect {
        // A null count is shown as 0.
        profileFragment.binding.creditsPopularityLayout.creditsTextView.text = it?.toString() ?: "0"
    }
}
