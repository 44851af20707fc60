/*
 * Builds an UpdatePost from GetPostData field by field, copying the id, text and media URLs.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.UpdatePost
import ae.d4y.d4youapp.api.response.GetPostData
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime

object UpdatePostMapper : (GetPostData) -> UpdatePost {
    /**
     * Comments are allowed only when commentPermission is exactly 1, and the small image fills
     * ImageUrl; a null dateUpdate stays null rather than going through the epoch-second
     * conversion.
     */
    override fun invoke(data: GetPostData): UpdatePost = data.run {
        UpdatePost(
            id = postId,
            content = text,
            isAllowComment = commentPermission == 1,
            ImageUrl = imageSmall,
            videoUrl = videoUrl,
            dateUpdate = dateUpdate?.let(Long::epochSecondToZonedTime)
        )
    }
}
