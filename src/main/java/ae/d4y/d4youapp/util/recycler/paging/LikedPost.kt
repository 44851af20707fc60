/*
 * Like event: post, adapter position and, from PostsAdapter, the state after toggling.
 */
package ae.d4y.d4youapp.util.recycler.paging

import ae.d4y.d4youapp.api.encapsulated.model.Post

data class LikedPost(val post: Post, val position: Int, val wasLiked: Boolean)
