/*
 * Holds one required Long argument, id, and converts it to and from a Bundle or a SavedStateHandle
 * under the key "id". Both readers throw IllegalArgumentException when the key is absent, so the
 * writer must use that same key.
 */
package ae.d4y.d4youapp.ui.meeting.sub

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MeetingMembersFragmentArgs(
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
        fun fromBundle(bundle: Bundle): MeetingMembersFragmentArgs {
            bundle.classLoader = MeetingMembersFragmentArgs::class.java.classLoader
            val __id : Long
            // getLong returns 0 for a missing key, so presence is checked first to turn a missing
            // id into an error instead of a silent zero.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return MeetingMembersFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MeetingMembersFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A key stored with a null value still passes contains, so null is rejected
                // separately because id is a non-null Long.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return MeetingMembersFragmentArgs(__id)
        }
    }
}
