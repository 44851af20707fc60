package ae.d4y.d4youapp.ui.groups.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.GroupPost
import ae.d4y.d4youapp.databinding.PostItemBinding
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.loadUrl
import ae.d4y.d4youapp.util.extensions.show

import android.net.Uri
import androidx.core.view.isVisible

/**
 * The date shown is the update time when one exists, else the creation time; the corrected icon
 * marks an updated post.
 */
fun PostItemBinding.bind(item: GroupPost) {
    item.authorAvatar?.let {
        avatarImageView.loadCircle(it)
    }
    nameTextView.text = item.authorName
    dateTextView.text = item.date.epochSecondToZonedTime().formatted()
    item.dateUpdate?.let {
        dateTextView.text = it.epochSecondToZonedTime().formatted()
        correctIcon.show()
    }

    // Blank content collapses the text view instead of showing an empty block.
    if (item.content.isBlank())
        contentTextView.collapse()
    else {
        contentTextView.show()
        contentTextView.text = item.content
    }

    item.imageUrl?.let {
        contentImageView.loadUrl(
            Uri.parse(it),
            failedPlaceholderRes = R.color.color_on_background_variant
        )
    } ?: contentImageView.setImageDrawable(null)

    // The comment icon and count appear only when commentPermission is exactly 1.
    commentImageView.isVisible = item.commentPermission == 1
    commentCountTextView.isVisible = item.commentPermission == 1

    likeCountTextView.text = item.likesCount.toString()
    commentCountTextView.text = item.commentsCount.toString()
    online.isVisible = item.online == 1
    likeImageView.setImageResource(if (item.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
}

/**
 * Count to show once liked: a post at 4 likes and not yet liked shows 5; an already-liked post
 * keeps its count.
 */
fun PostItemBinding.incrementLike(item: GroupPost) {
    likeCountTextView.text = when (item.isLiked) {
        false -> item.likesCount + 1
        else -> item.likesCount
    }.toString()
}

/**
 * Count to show once unliked: a liked post at 5 shows 4; a post not liked keeps its count.
 */
fun PostItemBinding.decrementLike(item: GroupPost) {
    likeCountTextView.text = when (item.isLiked) {
        false -> item.likesCount
        else -> item.likesCount - 1
    }.toString()
}
