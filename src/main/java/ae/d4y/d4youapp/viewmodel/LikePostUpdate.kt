/*
 * Builds a copy of the liked post with its like state toggled and its count adjusted, then writes
 * it to the post repository cache.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.viewmodel.ProfileViewModel.UiAction

internal class LikePostUpdate(
    private val action: UiAction,
    private val model: ProfileViewModel,
) {

    suspend operator fun invoke() {
        // The action must be a PostLiked; any other action makes the cast throw
        // ClassCastException.
        val post = (action as UiAction.PostLiked).post
        // Example: a liked post with 5 likes becomes unliked with 4, while an unliked post with 5
        // becomes liked with 6.
        val newPost = post.copy(
            likesCount = if ((action as UiAction.PostLiked).post.isLiked) {
                (action as UiAction.PostLiked).post.likesCount - 1
            } else {
                (action as UiAction.PostLiked).post.likesCount + 1
            },
            isLiked = !(action as UiAction.PostLiked).post.isLiked
        )
        model.postRepository.likePostUpdateCache(newPost)
    }
}
