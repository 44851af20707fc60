/*
 * Builds navigation requests that leave the post screen for seven destinations. Each local factory
 * in the companion wraps its argument in a private data class implementing NavDirections. That
 * class pairs a fixed action resource id with a Bundle of arguments stored under fixed string
 * keys. The global profile action is the exception: it is handed off to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.post

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.api.encapsulated.model.Post
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so all access goes through the
 * companion.
 */
class PostFragmentDirections private constructor() {
  public companion object {
    /**
     * If no id is passed, -1 is stored unchanged in the bundle, so the receiving side has to treat
     * -1 as having no profile.
     */
    public fun actionPostFragmentToBottomNavProfile(profileId: Long = -1): NavDirections =
        ActionPostFragmentToBottomNavProfile(profileId)

    public fun actionPostFragmentToPostCorrectFragment(post: Post): NavDirections =
        ActionPostFragmentToPostCorrectFragment(post)

    public fun actionPostFragmentToFullScreenImageDialog(imageUrl: Uri):
        NavDirections = ActionPostFragmentToFullScreenImageDialog(imageUrl)

    public fun actionPostFragmentToVideoFragment(url: String): NavDirections =
        ActionPostFragmentToVideoFragment(url)

    public fun actionPostFragmentToGroupFragment(id: Long): NavDirections =
        ActionPostFragmentToGroupFragment(id)

    public fun actionPostFragmentToLikesUsersFragment(uid: Int): NavDirections =
        ActionPostFragmentToLikesUsersFragment(uid)

    /**
     * Both the action id and the arguments come from TabGraphDirections, so nothing about this
     * action is defined here.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }

  /**
   * Being a data class, two instances with the same profileId compare equal and hash alike.
   */
  private data class ActionPostFragmentToBottomNavProfile(
    public val profileId: Long = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postFragment_to_bottom_nav_profile

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  private data class ActionPostFragmentToPostCorrectFragment(
    public val post: Post,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postFragment_to_postCorrectFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // This type check runs each time arguments is read. If Post implements neither Parcelable
        // nor Serializable, the exception appears then, not when the factory is called.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
          result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
          result.putSerializable("post", this.post as Serializable)
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPostFragmentToFullScreenImageDialog(
    public val imageUrl: Uri,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postFragment_to_fullScreenImageDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // android.net.Uri implements Parcelable, so this first branch is the one taken and the
        // other branches are not reached.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("imageUrl", this.imageUrl as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("imageUrl", this.imageUrl as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPostFragmentToVideoFragment(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postFragment_to_videoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The string is stored as given, so an empty url is passed through without any check.
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionPostFragmentToGroupFragment(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postFragment_to_groupFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ActionPostFragmentToLikesUsersFragment(
    public val uid: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postFragment_to_likesUsersFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Unlike the profile and group ids, which are Long, this value is stored as an Int under
        // the key "uid".
        result.putInt("uid", this.uid)
        return result
      }
  }
}
