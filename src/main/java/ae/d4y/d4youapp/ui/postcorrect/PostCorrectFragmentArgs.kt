/*
 * Moves the one required Post argument of the post editing screen between a navigation Bundle, a
 * SavedStateHandle and this data class. Writing chooses Parcelable or Serializable storage by
 * checking Post's class at runtime. Reading rejects a missing or null value with
 * IllegalArgumentException.
 */
package ae.d4y.d4youapp.ui.postcorrect

import ae.d4y.d4youapp.api.encapsulated.model.Post
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of the post editing screen: the post to edit, under the key "post".
 */
data class PostCorrectFragmentArgs(
  val post: Post
) : NavArgs {
  /**
   * Whether the cast succeeds depends on Post's runtime type, which the check below establishes,
   * so the compiler warning is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Post that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
      result.putParcelable("post", this.post as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
      result.putSerializable("post", this.post as Serializable)
    } else {
      // If Post implements neither interface, writing fails at runtime instead of producing a
      // bundle without the argument.
      throw UnsupportedOperationException(Post::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
      result.set("post", this.post as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
      result.set("post", this.post as Serializable)
    } else {
      throw UnsupportedOperationException(Post::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PostCorrectFragmentArgs {
      // Sets this class's class loader so that the Post value can be rebuilt when the bundle is
      // unparcelled.
      bundle.setClassLoader(PostCorrectFragmentArgs::class.java.classLoader)
      val __post: Post
      if (bundle.containsKey("post")) {
        __post = bundle.get("post") as Post?
            ?: throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
      }
      return PostCorrectFragmentArgs(__post)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostCorrectFragmentArgs {
      // Unlike fromBundle, a missing key and a stored null both give the same error here.
      val __post: Post = savedStateHandle.get<Post>("post")
          ?: throw IllegalArgumentException("Required argument \"post\" is missing or null")
      return PostCorrectFragmentArgs(__post)
    }
  }
}
