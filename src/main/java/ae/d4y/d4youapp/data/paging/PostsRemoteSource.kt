/*
 * Declares the remote fetch that PostPagingSource pages through, returning either a failure or one
 * page of posts.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.util.Either

interface PostsRemoteSource {
    suspend fun getPosts(loadSize: Int, pageKey: Int) : Either<Failure<Unit>, List<Post>>
}
