/*
 * Carries the group-making screen's single integer argument under the key "id", converting it to
 * and from a Bundle or a SavedStateHandle. On every path a missing key gives -1, the constructor
 * default.
 */
package ae.d4y.d4youapp.ui.groups.edits

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MakingGroupFragmentArgs(
    val id: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakingGroupFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MakingGroupFragmentArgs::class.java.classLoader
            val __id : Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                // An absent key falls back to -1, so reading an empty Bundle gives
                // MakingGroupFragmentArgs(id = -1).
                __id = -1
            }
            return MakingGroupFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MakingGroupFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A key present with a null value throws, unlike an absent key: a handle holding
                // "id" mapped to null fails, while an empty handle yields -1.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                __id = -1
            }
            return MakingGroupFragmentArgs(__id)
        }
    }
}
