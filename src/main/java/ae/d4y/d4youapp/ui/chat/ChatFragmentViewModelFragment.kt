/*
 * Returns the fragment passed in at construction on every call.
 */
package ae.d4y.d4youapp.ui.chat

import androidx.fragment.app.Fragment

internal class ChatFragmentViewModelFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
