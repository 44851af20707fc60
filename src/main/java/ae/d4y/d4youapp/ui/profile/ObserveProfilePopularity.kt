/*
 * Writes each non-null pair of counts into the credits and popularity layout while the lifecycle
 * is STARTED or above.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun BaseFragment.observeProfilePopularity(flow: Flow<Pair<Long, Long>?>, profileFragment: ProfileFragment) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect {
        it?.let {
            // The second value goes to the friend view and the first to the sub view.
            profileFragment.binding.creditsPopularityLayout.friendTextView.text = it.second.toString()
            profileFragment.binding.creditsPopularityLayout.subTextView.text = it.first.toString()
        }
    }
}
