/*
 * Holds the three navigation arguments for the comment-edit screen, a comment text, a comment id
 * and an event id. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "comment", "idComment" and "idEvent". Both read paths require every key and throw
 * IllegalArgumentException when a key is missing or its value is null. The write and read methods
 * must keep identical key strings, or a round trip fails.
 */
package ae.d4y.d4youapp.ui.meeting.item

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CorrectCommentEventFragmentArgs(
    val comment: String,
    val idComment: Long,
    val idEvent: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("comment", this.comment)
        result.putLong("idComment", this.idComment)
        result.putLong("idEvent", this.idEvent)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read this handle back into an
     * equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("comment", this.comment)
        result.set("idComment", this.idComment)
        result.set("idEvent", this.idEvent)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CorrectCommentEventFragmentArgs {
            // Sets the class loader before reading so the bundle unmarshals its values with this
            // class's loader.
            bundle.classLoader = CorrectCommentEventFragmentArgs::class.java.classLoader
            val __comment : String?
            if (bundle.containsKey("comment")) {
                __comment = bundle.getString("comment")
                if (__comment == null) {
                    throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
            }
            val __idComment : Long
            if (bundle.containsKey("idComment")) {
                // getLong returns a primitive and cannot yield null, so only presence is checked;
                // a non-long value under this key reads as 0.
                __idComment = bundle.getLong("idComment")
            } else {
                throw IllegalArgumentException("Required argument \"idComment\" is missing and does not have an android:defaultValue")
            }
            val __idEvent : Long
            if (bundle.containsKey("idEvent")) {
                __idEvent = bundle.getLong("idEvent")
            } else {
                throw IllegalArgumentException("Required argument \"idEvent\" is missing and does not have an android:defaultValue")
            }
            return CorrectCommentEventFragmentArgs(__comment, __idComment, __idEvent)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CorrectCommentEventFragmentArgs {
            val __comment : String?
            if (savedStateHandle.contains("comment")) {
                // The handle's get is an unchecked generic read, so null must be rejected here
                // before the non-null constructor parameter is filled.
                __comment = savedStateHandle["comment"]
                if (__comment == null) {
                    throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
            }
            val __idComment : Long?
            if (savedStateHandle.contains("idComment")) {
                // Unlike a Bundle, a SavedStateHandle can store null under a long key, so the
                // value is read as Long? and checked explicitly.
                __idComment = savedStateHandle["idComment"]
                if (__idComment == null) {
                    throw IllegalArgumentException("Argument \"idComment\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idComment\" is missing and does not have an android:defaultValue")
            }
            val __idEvent : Long?
            if (savedStateHandle.contains("idEvent")) {
                __idEvent = savedStateHandle["idEvent"]
                if (__idEvent == null) {
                    throw IllegalArgumentException("Argument \"idEvent\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idEvent\" is missing and does not have an android:defaultValue")
            }
            return CorrectCommentEventFragmentArgs(__comment, __idComment, __idEvent)
        }
    }
}
