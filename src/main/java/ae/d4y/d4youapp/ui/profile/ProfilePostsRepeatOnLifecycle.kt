/*
 * Ties collection of the posts flow to the base fragment's lifecycle, so posts reach the profile
 * fragment only while that lifecycle is STARTED or later.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class ProfilePostsRepeatOnLifecycle(
    private val baseFragment: BaseFragment,
    private val flow: Flow<PagingData<Post>>,
    private val fragment: ProfileFragment
) {
    suspend fun observe() {
        // The block is cancelled when the lifecycle drops below STARTED and restarts with a fresh
        // observer when it returns, and this call suspends until the lifecycle is destroyed.
        baseFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProfilePostsObserver(flow, fragment).observe()
        }
    }
}
