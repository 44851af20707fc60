/*
 * Exposes a paged list of users who liked a post. The list is loaded once from PostRepository and
 * cached in viewModelScope so it survives configuration changes.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.data.repository.PostRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LikesUsersViewModel @Inject constructor(
    private val postRepository: PostRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val like: Flow<PagingData<Post.User>>

    init {
        // The post id is read from the "uid" saved-state key; the !! throws at creation if that
        // key is missing.
        val pid = savedStateHandle.get<Int>("uid")!!
        like = postRepository.getLikesList(pid)
            .cachedIn(viewModelScope)
    }

}
