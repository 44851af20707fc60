/*
 * Builds the navigation requests the profile screen can issue, each pairing a destination action
 * id with a Bundle of typed arguments. Callers use only the companion factory functions, which
 * return the NavDirections interface and keep the concrete classes private. Actions that carry
 * data get a private data class whose arguments getter writes each field under a fixed string key.
 * Actions without data use ActionOnlyNavDirections. One global action is forwarded to
 * TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.model.ui.GiftUi
import ae.d4y.d4youapp.photopicker.filter.FilterData
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so everything is reached through
 * the companion object.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * Omitting profileId gives the default -1L, and that value is still written to the bundle rather
   * than left out.
   */
  private data class ActionBottomNavProfileToGiftsFragment(
    public val profileId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_giftsFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned bundle does not affect
     * later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The key string must match the name the receiving destination reads, because the Bundle
        // does no type or name checking.
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  /**
   * Only postId is required. For example, passing postId 42 alone yields the bundle {postId=42,
   * commentId=-1, postType=1}.
   */
  private data class ActionBottomNavProfileToPostFragment(
    public val postId: Long,
    public val commentId: Long = -1L,
    public val postType: Int = 1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_postFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("postId", this.postId)
        result.putLong("commentId", this.commentId)
        // postType is stored as an Int while the two ids are stored as Longs, so the reader must
        // use the matching getter for each key.
        result.putInt("postType", this.postType)
        return result
      }
  }

  /**
   * Both arguments may be null, and the getter writes both keys either way.
   */
  private data class ActionBottomNavProfileToBottomNavMap(
    public val location: LatLng? = null,
    public val avatar: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_bottom_nav_map

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is on the declared class LatLng, not on the instance, so the same branch is
        // taken on every call. A null location passes the nullable cast and is stored as null
        // under "location". Unlike the non-null object arguments below, there is no throwing else
        // branch here.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        // A null avatar is stored as a null string under "avatar" rather than being omitted.
        result.putString("avatar", this.avatar)
        return result
      }
  }

  /**
   * Both values are required and non-null, so each key always holds a real value.
   */
  private data class ActionBottomNavProfileToSendGiftFragment(
    public val userId: Long,
    public val userName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_sendGiftFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putString("userName", this.userName)
        return result
      }
  }

  /**
   * All six keys are always written. With only chatId 7 the bundle is {chatId=7, buddyAvatar=null,
   * buddyName=null, messageAfterMatch=null, isFleaMerket=false, marketId=-1}.
   */
  private data class ActionBottomNavProfileToChatFragment(
    public val chatId: Long,
    public val buddyAvatar: String? = null,
    public val buddyName: String? = null,
    public val messageAfterMatch: String? = null,
    public val isFleaMerket: Boolean = false,
    public val marketId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_chatFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        result.putString("buddyAvatar", this.buddyAvatar)
        result.putString("buddyName", this.buddyName)
        result.putString("messageAfterMatch", this.messageAfterMatch)
        result.putBoolean("isFleaMerket", this.isFleaMerket)
        result.putInt("marketId", this.marketId)
        return result
      }
  }

  /**
   * sympathy is non-null, so it is cast with as Parcelable or as Serializable without a nullable
   * type.
   */
  private data class ActionBottomNavProfileToSympathyEventFragment(
    public val sympathy: Sympathy,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_sympathyEventFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Sympathy::class.java)) {
          result.putParcelable("sympathy", this.sympathy as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sympathy::class.java)) {
          result.putSerializable("sympathy", this.sympathy as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the object is built, so the
          // factory call itself succeeds even for an unsupported type.
          throw UnsupportedOperationException(Sympathy::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBottomNavProfileToPromoGiftFragment(
    public val profileId: Long,
  ) : NavDirections {
    /**
     * This action has its own actionId but uses the same "profileId" key layout as the gifts
     * action. Unlike that action, profileId has no default here.
     */
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_promoGiftFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  /**
   * The whole Post object travels in the bundle under "post", using the same
   * Parcelable-then-Serializable selection and throw as above.
   */
  private data class ActionBottomNavProfileToPostCorrectFragment(
    public val post: Post,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_postCorrectFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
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

  /**
   * android.net.Uri implements Parcelable, so the first branch stores it and the throw branch is
   * not reached for this type.
   */
  private data class ActionBottomNavProfileToFullScreenImageDialog(
    public val imageUrl: Uri,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_fullScreenImageDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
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

  /**
   * The Boolean and the Long are written under independent keys. For example, (true, 5) gives
   * {isConfirmed=true, uid=5}.
   */
  private data class ActionBottomNavProfileToFriendListFragment(
    public val isConfirmed: Boolean,
    public val uid: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_friendListFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isConfirmed", this.isConfirmed)
        result.putLong("uid", this.uid)
        return result
      }
  }

  /**
   * url is a plain non-null String, so no type check is needed.
   */
  private data class ActionBottomNavProfileToVideoFragment(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_videoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * This action also writes "profileId" with a -1L default, but under its own actionId.
   */
  private data class ActionBottomNavProfileSelf(
    public val profileId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_self

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  /**
   * Here uid is an Int written with putInt, while the friend list action writes uid as a Long. A
   * destination reading this key must use the Int getter.
   */
  private data class ActionBottomNavProfileToLikesUsersFragment(
    public val uid: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_likesUsersFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("uid", this.uid)
        return result
      }
  }

  /**
   * fromScreen is written before the GiftUi type check. If the check throws, the partly filled
   * bundle is never returned.
   */
  private data class ActionBottomNavProfileToGiftDialog(
    public val fromScreen: String,
    public val giftUi: GiftUi,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_profile_to_giftDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        if (Parcelable::class.java.isAssignableFrom(GiftUi::class.java)) {
          result.putParcelable("giftUi", this.giftUi as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftUi::class.java)) {
          result.putSerializable("giftUi", this.giftUi as Serializable)
        } else {
          throw UnsupportedOperationException(GiftUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * filterData is stored under "filterData" following the same Parcelable-first rule.
   */
  private data class ActionProfileFragmentToFilterFragment(
    public val filterData: FilterData,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionProfileFragmentToFilterFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putParcelable("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putSerializable("filterData", this.filterData as Serializable)
        } else {
          throw UnsupportedOperationException(FilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory mirrors the constructor of its private class, including the default values.
   * Callers therefore get the same argument defaults whether or not they pass them.
   */
  public companion object {
    public
        fun actionBottomNavProfileToGiftsFragment(profileId: Long = -1L): NavDirections =
        ActionBottomNavProfileToGiftsFragment(profileId)

    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments bundle is empty.
     */
    public fun actionBottomNavProfileToPromoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_profile_to_promoFragment)

    public fun actionBottomNavProfileToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_profile_to_settingsFragment)

    /**
     * The defaults here (-1L and 1) are the values that end up in the bundle when a caller passes
     * postId alone.
     */
    public
        fun actionBottomNavProfileToPostFragment(
      postId: Long,
      commentId: Long = -1L,
      postType: Int = 1,
    ): NavDirections = ActionBottomNavProfileToPostFragment(postId, commentId, postType)

    public
        fun actionBottomNavProfileToBottomNavMap(location: LatLng? = null, avatar: String? = null):
        NavDirections = ActionBottomNavProfileToBottomNavMap(location, avatar)

    public
        fun actionBottomNavProfileToSendGiftFragment(userId: Long, userName: String): NavDirections =
        ActionBottomNavProfileToSendGiftFragment(userId, userName)

    /**
     * The arguments are forwarded positionally, so their order must stay aligned with the
     * ActionBottomNavProfileToChatFragment constructor.
     */
    public
        fun actionBottomNavProfileToChatFragment(
      chatId: Long,
      buddyAvatar: String? = null,
      buddyName: String? = null,
      messageAfterMatch: String? = null,
      isFleaMerket: Boolean = false,
      marketId: Int = -1,
    ): NavDirections = ActionBottomNavProfileToChatFragment(chatId, buddyAvatar, buddyName,
        messageAfterMatch, isFleaMerket, marketId)

    public
        fun actionBottomNavProfileToSympathyEventFragment(sympathy: Sympathy): NavDirections =
        ActionBottomNavProfileToSympathyEventFragment(sympathy)

    public fun actionBottomNavProfileToNoInternetConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_profile_to_noInternetConnectionFragment)

    public fun actionBottomNavProfileToPromoGiftFragment(profileId: Long): NavDirections =
        ActionBottomNavProfileToPromoGiftFragment(profileId)

    public fun actionBottomNavProfileToCreditsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_profile_to_creditsFragment)

    public fun actionBottomNavProfileToPostCorrectFragment(post: Post): NavDirections =
        ActionBottomNavProfileToPostCorrectFragment(post)

    public
        fun actionBottomNavProfileToFullScreenImageDialog(imageUrl: Uri): NavDirections =
        ActionBottomNavProfileToFullScreenImageDialog(imageUrl)

    public
        fun actionBottomNavProfileToFriendListFragment(isConfirmed: Boolean, uid: Long):
        NavDirections = ActionBottomNavProfileToFriendListFragment(isConfirmed, uid)

    public fun actionBottomNavProfileToVideoFragment(url: String): NavDirections =
        ActionBottomNavProfileToVideoFragment(url)

    public fun actionBottomNavProfileSelf(profileId: Long = -1L): NavDirections =
        ActionBottomNavProfileSelf(profileId)

    public fun actionBottomNavProfileToLikesUsersFragment(uid: Int): NavDirections =
        ActionBottomNavProfileToLikesUsersFragment(uid)

    public
        fun actionBottomNavProfileToGiftDialog(fromScreen: String, giftUi: GiftUi): NavDirections =
        ActionBottomNavProfileToGiftDialog(fromScreen, giftUi)

    public
        fun actionProfileFragmentToFilterFragment(filterData: FilterData): NavDirections =
        ActionProfileFragmentToFilterFragment(filterData)

    public fun actionProfileFragmentToInviteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionProfileFragmentToInviteFragment)

    /**
     * This returns whatever TabGraphDirections.actionGlobalBottomNavProfile builds, so its action
     * id and arguments come from that call rather than from this class.
     */
    public fun actionGlobalBottomNavProfile():
        NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
