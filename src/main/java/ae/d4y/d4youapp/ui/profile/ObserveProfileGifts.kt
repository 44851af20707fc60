/*
 * Forwards gift lists to the profile fragment while the lifecycle is STARTED or above.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.model.ui.GiftUi
import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun BaseFragment.observeProfileGifts(flow: Flow<List<GiftUi>?>, profileFragment: ProfileFragment) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect {
        // Null lists are skipped, so updateGifts is not called and the gifts stay unchanged.
        it?.let { profileFragment.updateGifts(it) }
    }
}
