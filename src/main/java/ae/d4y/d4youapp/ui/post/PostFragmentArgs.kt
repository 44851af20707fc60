/*
 * Holds the post screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "postId", "commentId" and "postType". postId is required.
 * commentId defaults to -1 and postType to 1, both in the constructor and when a key is absent on
 * read, so a round trip through either container gives back an equal object. Both readers throw
 * IllegalArgumentException when postId is missing. The SavedStateHandle reader also throws when a
 * present key holds null.
 */
package ae.d4y.d4youapp.ui.post

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostFragmentArgs(
    val postId: Long,
    val commentId: Long = -1,
    val postType: Int = 1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key strings must match those read in fromBundle and fromSavedStateHandle.
        result.putLong("postId", this.postId)
        result.putLong("commentId", this.commentId)
        result.putInt("postType", this.postType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("postId", this.postId)
        result.set("commentId", this.commentId)
        result.set("postType", this.postType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostFragmentArgs {
            // This sets the class loader the Bundle uses when it unparcels its values, before
            // anything is read.
            bundle.setClassLoader(PostFragmentArgs::class.java.classLoader)
            val __postId : Long
            if (bundle.containsKey("postId")) {
                // Bundle.getLong returns 0 if the key holds a value that is not a Long, so a
                // postId stored as an Int reads as 0.
                __postId = bundle.getLong("postId")
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            val __commentId : Long
            if (bundle.containsKey("commentId")) {
                __commentId = bundle.getLong("commentId")
            } else {
                // A missing commentId becomes -1, the same as the constructor default.
                __commentId = -1
            }
            val __postType : Int
            if (bundle.containsKey("postType")) {
                __postType = bundle.getInt("postType")
            } else {
                __postType = 1
            }
            return PostFragmentArgs(__postId, __commentId, __postType)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostFragmentArgs {
            val __postId : Long?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                // A key that is present but holds null is rejected, unlike an absent optional key,
                // which falls back to its default.
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            val __commentId : Long?
            if (savedStateHandle.contains("commentId")) {
                __commentId = savedStateHandle["commentId"]
                if (__commentId == null) {
                    throw IllegalArgumentException("Argument \"commentId\" of type long does not support null values")
                }
            } else {
                // An absent commentId becomes -1 here as well, keeping both readers in agreement.
                __commentId = -1
            }
            val __postType : Int?
            if (savedStateHandle.contains("postType")) {
                __postType = savedStateHandle["postType"]
                if (__postType == null) {
                    throw IllegalArgumentException("Argument \"postType\" of type integer does not support null values")
                }
            } else {
                // An absent postType becomes 1, matching fromBundle and the constructor.
                __postType = 1
            }
            return PostFragmentArgs(__postId, __commentId, __postType)
        }
    }
}
