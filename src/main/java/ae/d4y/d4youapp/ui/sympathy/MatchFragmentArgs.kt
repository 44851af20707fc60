/*
 * Carries the single required Sympathy value to the match screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "sympathy". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each writer stores the value as Parcelable
 * or Serializable, depending on which interface Sympathy's class implements. Each reader rejects a
 * missing key or a null value with IllegalArgumentException, and both directions throw
 * UnsupportedOperationException when Sympathy implements neither interface.
 */
package ae.d4y.d4youapp.ui.sympathy

import ae.d4y.d4youapp.model.domain.Sympathy
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MatchFragmentArgs(
    val sympathy: Sympathy
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check comes first, so a Sympathy implementing both interfaces is stored
        // with putParcelable rather than putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Sympathy::class.java)) {
            result.putParcelable("sympathy", this.sympathy as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sympathy::class.java)) {
            result.putSerializable("sympathy", this.sympathy as Serializable)
        } else {
            throw UnsupportedOperationException(Sympathy::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Sympathy::class.java)) {
            result.set("sympathy", this.sympathy as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sympathy::class.java)) {
            result.set("sympathy", this.sympathy as Serializable)
        } else {
            throw UnsupportedOperationException(Sympathy::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchFragmentArgs {
            // Sets the bundle's class loader so that a Parcelable Sympathy can be unmarshalled
            // with the app's own classes when it is read below.
            bundle.classLoader = MatchFragmentArgs::class.java.classLoader
            val __sympathy : Sympathy?
            if (bundle.containsKey("sympathy")) {
                if (Parcelable::class.java.isAssignableFrom(Sympathy::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sympathy::class.java)) {
                    // The untyped get plus a cast serves either storage form, and a value of some
                    // other type under this key fails here with ClassCastException.
                    __sympathy = bundle.get("sympathy") as Sympathy?
                } else {
                    throw UnsupportedOperationException(Sympathy::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is refused because the property is non-nullable,
                // while an absent key is refused separately in the else branch.
                if (__sympathy == null) {
                    throw IllegalArgumentException("Argument \"sympathy\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sympathy\" is missing and does not have an android:defaultValue")
            }
            // Every path that reaches this line has assigned a non-null value, so the smart cast
            // lets the nullable local be passed as a Sympathy.
            return MatchFragmentArgs(__sympathy)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MatchFragmentArgs {
            val __sympathy : Sympathy?
            if (savedStateHandle.contains("sympathy")) {
                if (Parcelable::class.java.isAssignableFrom(Sympathy::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sympathy::class.java)) {
                    __sympathy = savedStateHandle.get<Sympathy?>("sympathy")
                } else {
                    throw UnsupportedOperationException(Sympathy::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sympathy == null) {
                    throw IllegalArgumentException("Argument \"sympathy\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sympathy\" is missing and does not have an android:defaultValue")
            }
            return MatchFragmentArgs(__sympathy)
        }
    }
}
