/*
 * Carries a single required Long "id" argument to a navigation destination and rebuilds it from a
 * Bundle or a SavedStateHandle, using the same "id" key in both. Both factory methods throw
 * IllegalArgumentException when the key is absent instead of falling back to a default. The handle
 * path also rejects a stored null, because the data class field is a non-null Long.
 */
package ae.d4y.d4youapp.ui.groups.post

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreatePostGroupFragmentArgs(
    val id: Long,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("id", this@CreatePostGroupFragmentArgs.id)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("id", this@CreatePostGroupFragmentArgs.id)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePostGroupFragmentArgs {
            bundle.classLoader = CreatePostGroupFragmentArgs::class.java.classLoader
            val __id : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // look the same as a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return CreatePostGroupFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CreatePostGroupFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The indexed read is typed Long?, so a key that is present but set to null still
                // fails here.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return CreatePostGroupFragmentArgs(__id)
        }
    }
}
