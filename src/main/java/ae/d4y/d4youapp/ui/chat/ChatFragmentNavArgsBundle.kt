/*
 * Returns the fragment's arguments on each call, throwing IllegalStateException when none are set.
 */
package ae.d4y.d4youapp.ui.chat

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ChatFragmentNavArgsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
