/*
 * Holds the dialog's single required boolean argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isButtonClicked". Both readers throw IllegalArgumentException
 * when the key is absent, because there is no default. The handle reader also rejects a null
 * stored under the key. Writing a value and reading it back gives an equal instance.
 */
package ae.d4y.d4youapp.ui.buyboosts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BuyBoostsDialogArgs(
    val isButtonClicked: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isButtonClicked", this.isButtonClicked)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isButtonClicked"] = this.isButtonClicked
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyBoostsDialogArgs {
            // The bundle's class loader is set to this class's loader before anything is read from
            // it.
            bundle.classLoader = BuyBoostsDialogArgs::class.java.classLoader
            val __isButtonClicked : Boolean
            if (bundle.containsKey("isButtonClicked")) {
                __isButtonClicked = bundle.getBoolean("isButtonClicked")
            } else {
                throw IllegalArgumentException("Required argument \"isButtonClicked\" is missing and does not have an android:defaultValue")
            }
            return BuyBoostsDialogArgs(__isButtonClicked)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BuyBoostsDialogArgs {
            val __isButtonClicked : Boolean?
            if (savedStateHandle.contains("isButtonClicked")) {
                // The value is read as a nullable Boolean because a handle can store null under an
                // existing key. Only a non-null value passes the check below.
                __isButtonClicked = savedStateHandle["isButtonClicked"]
                if (__isButtonClicked == null) {
                    throw IllegalArgumentException("Argument \"isButtonClicked\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isButtonClicked\" is missing and does not have an android:defaultValue")
            }
            return BuyBoostsDialogArgs(__isButtonClicked)
        }
    }
}
