/*
 * Resizes the posts list on every load-state emission: fewer than 10 adapter items lets it wrap
 * its content, otherwise it takes the fixed profile_recycler_height dimension.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.R
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

class ProfileLoadStatesCollector(private val fragment: ProfileFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        /**
         * Set the height of the recycler view depending on the amount of data
         */
        fragment.binding.userPostsRecyclerView.apply {
            layoutParams = layoutParams.also {
                // The emitted load states are not read, only the adapter count: 9 items gives
                // WRAP_CONTENT and 10 gives the dimension, and a null adapter makes the check not
                // true, so it also gets the dimension.
                it.height = if (fragment.postsAdapter?.itemCount?.let { count -> count < 10 } == true) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    fragment.resources.getDimension(R.dimen.profile_recycler_height).toInt()
                }
            }
        }
    }
}
