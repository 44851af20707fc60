/*
 * Carries the video screen's one required argument, the string under the key "url". It converts
 * that argument to and from a Bundle or a SavedStateHandle, using the same key in each direction.
 */
package ae.d4y.d4youapp.ui.video

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of the video screen: the address of the video to play.
 */
data class VideoFragmentArgs(
  val url: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoFragmentArgs {
      bundle.setClassLoader(VideoFragmentArgs::class.java.classLoader)
      val __url: String
      // A missing key and a key stored as null each throw IllegalArgumentException, with different
      // messages, because the argument has no default value.
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
            ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return VideoFragmentArgs(__url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoFragmentArgs {
      // Unlike fromBundle, this does not tell a missing key apart from a null value; both give the
      // same error.
      val __url: String = savedStateHandle.get<String>("url")
          ?: throw IllegalArgumentException("Required argument \"url\" is missing or null")
      return VideoFragmentArgs(__url)
    }
  }
}
