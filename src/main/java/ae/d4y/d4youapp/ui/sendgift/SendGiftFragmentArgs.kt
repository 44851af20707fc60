/*
 * Moves a user id and name between navigation destinations. toBundle and toSavedStateHandle write
 * both values under the keys userId and userName, and fromBundle and fromSavedStateHandle read
 * them back under those same keys. Both readers throw IllegalArgumentException when either key is
 * absent, and neither falls back to a default value.
 */
package ae.d4y.d4youapp.ui.sendgift

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of the gift catalogue: the id and name of the user who receives the gift.
 */
data class SendGiftFragmentArgs(
  val userId: Long,
  val userName: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    result.putString("userName", this.userName)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    result.set("userName", this.userName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SendGiftFragmentArgs {
      bundle.setClassLoader(SendGiftFragmentArgs::class.java.classLoader)
      val __userId: Long
      if (bundle.containsKey("userId")) {
        // Only the key's presence is checked. A present key holding a non-Long value reads as 0L,
        // since Bundle.getLong falls back to its default.
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __userName: String
      if (bundle.containsKey("userName")) {
        // A key that is present but maps to null is rejected as well, so the non-null userName
        // property never holds null.
        __userName = bundle.getString("userName")
            ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      return SendGiftFragmentArgs(__userId, __userName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendGiftFragmentArgs {
      // Unlike fromBundle, a missing key and a null value fail here with the same message.
      val __userId: Long = savedStateHandle.get<Long>("userId")
          ?: throw IllegalArgumentException("Required argument \"userId\" is missing or null")
      val __userName: String = savedStateHandle.get<String>("userName")
          ?: throw IllegalArgumentException("Required argument \"userName\" is missing or null")
      return SendGiftFragmentArgs(__userId, __userName)
    }
  }
}
