/*
 * Builds the navigation actions that lead away from the feed screen. Each companion function
 * returns a NavDirections object that pairs a navigation action id with a Bundle of arguments.
 * Actions that carry data use private data classes whose arguments getter fills a Bundle using the
 * argument names as keys. Actions with no data use ActionOnlyNavDirections. The constructor is
 * private, so callers obtain directions only through the companion functions and hand them to
 * navigation, which reads actionId and arguments.
 */
package ae.d4y.d4youapp.ui.feed

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.api.encapsulated.model.Post
import android.`annotation`.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class FeedFragmentDirections private constructor() {
  /**
   * When no profile is given, the default -1L is still written under "profileId", so the
   * destination reads -1 rather than finding the key absent.
   */
  private data class ActionBottomNavFeedToBottomNavProfile(
    public val profileId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_bottom_nav_profile

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is created on every read of arguments, so changes made to one returned
        // bundle never show up in a later read.
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  /**
   * For example, actionBottomNavFeedToPostFragment(42) produces a bundle with postId=42,
   * commentId=-1 and postType=1, because every field is written, defaults included.
   */
  private data class ActionBottomNavFeedToPostFragment(
    public val postId: Long,
    public val commentId: Long = -1L,
    public val postType: Int = 1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_postFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("postId", this.postId)
        result.putLong("commentId", this.commentId)
        result.putInt("postType", this.postType)
        return result
      }
  }

  /**
   * Both flags are written on every read even when left at false, so the receiver sees explicit
   * false values alongside filterId.
   */
  private data class ActionBottomNavFeedToFiltersFragment(
    public val filterId: Long,
    public val isSwipes: Boolean = false,
    public val isMap: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_filtersFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("filterId", this.filterId)
        result.putBoolean("isSwipes", this.isSwipes)
        result.putBoolean("isMap", this.isMap)
        return result
      }
  }

  private data class ActionBottomNavFeedToPostCorrectFragment(
    public val post: Post
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_postCorrectFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The choice is made at runtime from Post's class. A Parcelable Post goes in through
        // putParcelable, and otherwise a Serializable one goes in through putSerializable. If Post
        // is neither, the exception is thrown when arguments is read during navigation, not when
        // this object is constructed.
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

  private data class ActionBottomNavFeedToFullScreenImageDialog(
    public val imageUrl: Uri
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_fullScreenImageDialog

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // android.net.Uri implements Parcelable, so this first branch is the one taken and the
        // image address travels as a parcelable value under "imageUrl".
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

  private data class ActionBottomNavFeedToVideoFragment(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_videoFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The string is stored as given, and an empty url is passed through without any check.
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionBottomNavFeedToGroupFragment(
    public val id: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_groupFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  /**
   * uid is an Int stored with putInt, unlike the Long ids used by the other actions in this file.
   */
  private data class ActionBottomNavFeedToLikesUsersFragment(
    public val uid: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_feed_to_likesUsersFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("uid", this.uid)
        return result
      }
  }

  public companion object {
    /**
     * The default here matches the data class default, so omitting profileId at either level
     * yields -1L.
     */
    public fun actionBottomNavFeedToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionBottomNavFeedToBottomNavProfile(profileId)

    /**
     * The action carries no arguments, so only R.id.action_bottom_nav_feed_to_createPostFragment
     * is sent.
     */
    public fun actionBottomNavFeedToCreatePostFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_feed_to_createPostFragment)

    public fun actionBottomNavFeedToPostFragment(
      postId: Long,
      commentId: Long = -1L,
      postType: Int = 1
    ): NavDirections = ActionBottomNavFeedToPostFragment(postId, commentId, postType)

    public fun actionBottomNavFeedToFiltersFragment(
      filterId: Long,
      isSwipes: Boolean = false,
      isMap: Boolean = false
    ): NavDirections = ActionBottomNavFeedToFiltersFragment(filterId, isSwipes, isMap)

    public fun actionBottomNavFeedToNoInternetConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_feed_to_noInternetConnectionFragment)

    /**
     * The Post is not checked here. A Post that cannot be stored fails only once arguments is
     * read.
     */
    public fun actionBottomNavFeedToPostCorrectFragment(post: Post): NavDirections =
        ActionBottomNavFeedToPostCorrectFragment(post)

    public fun actionBottomNavFeedToFullScreenImageDialog(imageUrl: Uri): NavDirections =
        ActionBottomNavFeedToFullScreenImageDialog(imageUrl)

    public fun actionBottomNavFeedToVideoFragment(url: String): NavDirections =
        ActionBottomNavFeedToVideoFragment(url)

    public fun actionBottomNavFeedToGroupFragment(id: Long): NavDirections =
        ActionBottomNavFeedToGroupFragment(id)

    public fun actionBottomNavFeedToLikesUsersFragment(uid: Int): NavDirections =
        ActionBottomNavFeedToLikesUsersFragment(uid)

    /**
     * This delegates to TabGraphDirections instead of building an action locally, so its id and
     * arguments are whatever that object defines.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
