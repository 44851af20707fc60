/*
 * Converts the screen's one required Long argument, "id", between a typed object and either a
 * Bundle or a SavedStateHandle. The two writers store the value under the key "id", and the two
 * readers look up that same key, so a value written by one side is read back unchanged by the
 * other. Both readers throw IllegalArgumentException when the key is absent, because the argument
 * has no default.
 */
package ae.d4y.d4youapp.ui.groups.sub

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupMembersFragmentArgs(
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupMembersFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = GroupMembersFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return GroupMembersFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GroupMembersFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A SavedStateHandle can hold the key with a null value, so the key being present
                // does not mean there is a usable Long. Null is rejected here.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return GroupMembersFragmentArgs(__id)
        }
    }
}
