/*
 * Builds the NavDirections objects for leaving the likes list: to a profile, to a post, and a
 * global profile action. The first two are private data classes that each pair a fixed action id
 * with an arguments Bundle. Callers reach them only through the companion factories, which hand
 * back the NavDirections interface. The global action is built by TabGraphDirections and passed
 * through unchanged.
 */
package ae.d4y.d4youapp.ui.feed.likeslist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the class usable only through its companion object.
 */
public class LikesUsersFragmentDirections private constructor() {
  private data class ActionLikesUsersFragmentToBottomNavProfile(
    public val profileId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_likesUsersFragment_to_bottom_nav_profile

    /**
     * A new Bundle is built on every read of arguments, so changes to a returned Bundle do not
     * carry over to later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  private data class ActionLikesUsersFragmentToPostFragment(
    public val postId: Long,
    public val commentId: Long = -1L,
    public val postType: Int = 1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_likesUsersFragment_to_postFragment

    /**
     * All three keys are always written, even at their defaults; for example,
     * actionLikesUsersFragmentToPostFragment(42) yields postId 42, commentId -1 and postType 1.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("postId", this.postId)
        result.putLong("commentId", this.commentId)
        result.putInt("postType", this.postType)
        return result
      }
  }

  public companion object {
    public fun actionLikesUsersFragmentToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionLikesUsersFragmentToBottomNavProfile(profileId)

    public fun actionLikesUsersFragmentToPostFragment(
      postId: Long,
      commentId: Long = -1L,
      postType: Int = 1,
    ): NavDirections = ActionLikesUsersFragmentToPostFragment(postId, commentId, postType)

    /**
     * Unlike the profile action above, this one takes no profileId and puts nothing in the Bundle
     * here.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
