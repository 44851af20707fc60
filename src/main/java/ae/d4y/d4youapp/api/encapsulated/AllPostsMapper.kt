package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.PostData

/**
 * Maps the raw post list to domain [Post] items.
 */
object AllPostsMapper : (List<PostData>) -> List<Post> {
    /**
     * Maps one to one, so the output keeps the input's order and size.
     */
    override fun invoke(list: List<PostData>): List<Post> = list.map { it.toDomain() }
}
