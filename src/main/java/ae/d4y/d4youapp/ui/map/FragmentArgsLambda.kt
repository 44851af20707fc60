/*
 * Supplies the fragment's arguments bundle on demand. It throws IllegalStateException when the
 * fragment has none, rather than returning null.
 */
package ae.d4y.d4youapp.ui.map

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsLambda(
    private val fragment: Fragment
) :
    () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments == null) {
            throw IllegalStateException("Fragment ${fragment} has null arguments")
        }
        return arguments
    }
}
