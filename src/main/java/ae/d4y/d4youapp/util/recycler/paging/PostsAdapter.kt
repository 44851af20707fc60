package ae.d4y.d4youapp.util.recycler.paging

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.databinding.PostItemBinding
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.loadUrl
import ae.d4y.d4youapp.util.extensions.show
import android.net.Uri
import android.view.View
import androidx.appcompat.content.res.AppCompatResources

/**
 * Sets each field on every bind so a recycled row does not keep the previous post's state.
 */
fun PostItemBinding.bind(item: Post) {

    // Avatar
    item.author.imageUrl?.let { avatarImageView.loadCircle(it) } ?: run {
        // Without an author image the launcher icon is used; the !! throws if that drawable cannot
        // be loaded.
        avatarImageView.load(
            AppCompatResources.getDrawable(
                avatarImageView.context,
                R.mipmap.ic_launcher
            )!!
        )
    }

    // Name
    nameTextView.text = item.author.name

    // Date
    dateTextView.text = item.date.formatted()

    // Update
    item.dateUpdate?.let {
        // An update date replaces the creation date in the same field.
        dateTextView.text = it.formatted()
        correctIcon.show()
    }

    // Group Name

    if (item.author.userPostType != null && item.author.userPostType == PostType.Group.number) {
        groupTextView.show()
    } else {
        groupTextView.collapse()
    }

    online.visibility = if (item.author.isOnline) View.VISIBLE else View.GONE
    commentImageView.visibility = if (item.isAllowComment) View.VISIBLE else View.GONE
    commentCountTextView.visibility = if (item.isAllowComment) View.VISIBLE else View.GONE

    // ContentText
    if (item.content.isBlank()) {
        contentTextView.collapse()
    } else {
        contentTextView.show()
        contentTextView.text = item.content
    }

    // ContentImage
    item.imageUrl?.also {
        val image = Uri.parse(it)
        contentImageView.loadUrl(image, placeholder = R.color.color_on_background_variant)
    } ?: run {
        // Clearing stops a recycled row from showing the previous post's image.
        contentImageView.setImageDrawable(null)
    }

    // Footer
    likeCountTextView.text = item.likesCount.toString()
    commentCountTextView.text = item.commentsCount.toString()
    likeImageView.setImageResource(if (item.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
}

/**
 * Shows the count after a like: 10 becomes 11 if not yet liked, else stays 10.
 */
fun PostItemBinding.incrementLike(item: Post) {
    var likeCount = item.likesCount

    if (!item.isLiked) {
        likeCount += 1
    }

    likeCountTextView.text = likeCount.toString()
}

/**
 * Shows the count after an unlike: 10 becomes 9 if liked, else stays 10.
 */
fun PostItemBinding.decrementLike(item: Post) {
    var likeCount = item.likesCount

    if (item.isLiked) {
        likeCount -= 1
    }

    likeCountTextView.text = likeCount.toString()
}
