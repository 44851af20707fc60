/*
 * Collects the posts PagingData flow with a ProfilePostsCollector, suspending until the flow ends
 * or collection is cancelled.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.api.encapsulated.model.Post
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class ProfilePostsObserver(
    private val flow: Flow<PagingData<Post>>,
    private val fragment: ProfileFragment
) {
    suspend fun observe() {
        flow.collect(ProfilePostsCollector(fragment))
    }
}
