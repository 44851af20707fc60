/*
 * Holds a group post, its list position and earlier like state.
 */
package ae.d4y.d4youapp.ui.groups.item

import ae.d4y.d4youapp.api.response.GroupPost

data class GroupLikedPost(
  val post: GroupPost,
  val position: Int,
  val wasLiked: Boolean
)
