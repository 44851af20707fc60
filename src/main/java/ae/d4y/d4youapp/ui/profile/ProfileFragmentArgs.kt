/*
 * Holds the profile screen's navigation argument and moves it into and out of a Bundle or
 * SavedStateHandle under the key profileId. A missing key in either source gives -1, which is also
 * the constructor default.
 */
package ae.d4y.d4youapp.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val profileId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // This key must match the one read back in fromBundle and fromSavedStateHandle.
        bundle.putLong("profileId", profileId)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("profileId", profileId)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            return ProfileFragmentArgs(
                if (bundle.containsKey("profileId")) bundle.getLong("profileId") else -1L
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            return ProfileFragmentArgs(
                if (savedStateHandle.contains("profileId")) {
                    // A present key holding null throws instead of mapping to -1, so only an
                    // absent key yields the default.
                    savedStateHandle.get<Long>("profileId")
                        ?: throw IllegalArgumentException("Argument \"profileId\" of type long does not support null values")
                } else -1L
            )
        }
    }
}
