package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.CreatePostData

/**
 * Function object form lets callers pass this mapper where a lambda is expected.
 */
internal object CreatePostToDomain : (CreatePostData) -> Post {
    override fun invoke(it: CreatePostData) = it.toDomain()
}
