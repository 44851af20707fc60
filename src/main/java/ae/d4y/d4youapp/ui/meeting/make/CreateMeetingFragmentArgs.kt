/*
 * Holds the single "id" argument of the meeting-creation screen and converts it to and from a
 * Bundle or SavedStateHandle. Every path uses the "id" key and falls back to -1 when the key is
 * absent.
 */
package ae.d4y.d4youapp.ui.meeting.make

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateMeetingFragmentArgs(
    val id: Long = -1L
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }


    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateMeetingFragmentArgs {
            bundle.setClassLoader(CreateMeetingFragmentArgs::class.java.classLoader)
            val __id : Long
            // Bundle.getLong returns 0 for a missing key. Without this check, an absent id would
            // read as 0 rather than -1.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                __id = -1L
            }
            return CreateMeetingFragmentArgs(__id)
        }


        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateMeetingFragmentArgs
                = CreateMeetingFragmentArgs(
            if (savedStateHandle.contains("id").not()) -1L else savedStateHandle.get<Long>("id") ?:
                 throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        )
    }
}
