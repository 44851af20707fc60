/*
 * Hands each emitted PagingData of posts, unchanged, to the fragment's onPostsUpdate, which works
 * out what is displayed.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.api.encapsulated.model.Post
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class ProfilePostsCollector(private val fragment: ProfileFragment) : FlowCollector<PagingData<Post>> {
    override suspend fun emit(value: PagingData<Post>) {
        fragment.onPostsUpdate(value)
    }
}
