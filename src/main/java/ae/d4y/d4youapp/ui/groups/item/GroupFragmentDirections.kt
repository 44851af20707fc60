/*
 * Builds the NavDirections objects that move away from the group screen, one private data class
 * per action. Each class pairs a fixed R.id action id with an arguments getter that copies its
 * constructor values into a new Bundle under fixed string keys. The destination reads its
 * arguments by those keys. Callers can't reach the classes directly and go through the companion
 * factories, which return only the NavDirections interface. Defaults (-1 for ids, 1 for postType)
 * are written both in the factories and in the classes' constructors.
 */
package ae.d4y.d4youapp.ui.groups.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.api.encapsulated.model.Post

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so the companion object is its
 * only entry point.
 */
class GroupFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same values compare equal.
   */
  private data class ActionGroupFragmentToPostFragment(
    val postId: Long,
    val commentId: Long = -1,
    val postType: Int = 1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_postFragment

    /**
     * The getter makes a new Bundle on every read, so editing a returned Bundle doesn't change
     * later reads; for example, postId 42 with the defaults gives postId=42, commentId=-1,
     * postType=1.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("postId", this.postId)
      result.putLong("commentId", this.commentId)
      result.putInt("postType", this.postType)
      return result
    }
  }

  private data class ActionGroupFragmentToBottomNavProfile(
    val profileId: Long = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_bottom_nav_profile

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("profileId", this.profileId)
      return result
    }
  }

  private data class ActionGroupFragmentToPostCorrectFragment(
    val post: Post,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_postCorrectFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The check is made on the declared Post class, not on the runtime object. Parcelable wins
      // when Post implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
        result.putParcelable("post", this.post as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
        result.putSerializable("post", this.post as Serializable)
      } else {
        // This is thrown only when arguments is read, not when the direction is built.
        throw UnsupportedOperationException(Post::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionGroupFragmentToMakingGroupFragment(
    val id: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_makingGroupFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // Here "id" is stored with putInt, while the create-post and members actions store the same
      // key with putLong. A destination must read it with the matching type.
      result.putInt("id", this.id)
      return result
    }
  }

  private data class ActionGroupFragmentToInviteFriendFragment(
    val id: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_inviteFriendFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("id", this.id)
      return result
    }
  }

  private data class ActionGroupFragmentToRequestGroupFragment(
    val id: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_requestGroupFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("id", this.id)
      return result
    }
  }

  private data class ActionGroupFragmentToCreatePostGroupFragment(
    val id: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_createPostGroupFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("id", this.id)
      return result
    }
  }

  private data class ActionGroupFragmentToVideoFragment(
    val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_videoFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // A String is stored as is, with no check that it is empty or a valid URL.
      result.putString("url", this.url)
      return result
    }
  }

  private data class ActionGroupFragmentToGroupMembersFragment(
    val id: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_groupMembersFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("id", this.id)
      return result
    }
  }

  private data class ActionGroupFragmentToLikesUsersFragment(
    val uid: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupFragment_to_likesUsersFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("uid", this.uid)
      return result
    }
  }

  /**
   * Each factory hides its private class, so a call site depends only on the action's parameters
   * and the NavDirections interface.
   */
  companion object {
    fun actionGroupFragmentToPostFragment(
      postId: Long,
      commentId: Long = -1,
      postType: Int = 1,
    ): NavDirections = ActionGroupFragmentToPostFragment(postId, commentId, postType)

    /**
     * If no profileId is passed, the Bundle carries -1.
     */
    fun actionGroupFragmentToBottomNavProfile(profileId: Long = -1): NavDirections =
        ActionGroupFragmentToBottomNavProfile(profileId)

    fun actionGroupFragmentToPostCorrectFragment(post: Post): NavDirections =
        ActionGroupFragmentToPostCorrectFragment(post)

    fun actionGroupFragmentToMakingGroupFragment(id: Int = -1): NavDirections =
        ActionGroupFragmentToMakingGroupFragment(id)

    fun actionGroupFragmentToInviteFriendFragment(id: Int): NavDirections =
        ActionGroupFragmentToInviteFriendFragment(id)

    fun actionGroupFragmentToRequestGroupFragment(id: Int): NavDirections =
        ActionGroupFragmentToRequestGroupFragment(id)

    fun actionGroupFragmentToCreatePostGroupFragment(id: Long): NavDirections =
        ActionGroupFragmentToCreatePostGroupFragment(id)

    fun actionGroupFragmentToVideoFragment(url: String): NavDirections =
        ActionGroupFragmentToVideoFragment(url)

    fun actionGroupFragmentToGroupMembersFragment(id: Long): NavDirections =
        ActionGroupFragmentToGroupMembersFragment(id)

    fun actionGroupFragmentToLikesUsersFragment(uid: Int): NavDirections =
        ActionGroupFragmentToLikesUsersFragment(uid)

    /**
     * This builds no local class; both the action id and the arguments come from
     * TabGraphDirections.
     */
    fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
