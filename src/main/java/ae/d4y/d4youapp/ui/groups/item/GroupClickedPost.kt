package ae.d4y.d4youapp.ui.groups.item

import ae.d4y.d4youapp.api.response.GroupPost
import android.view.View

/**
 * Keeps the tapped view of a group post together with its post.
 */
data class GroupClickedPost(val post: GroupPost, val view: View)
