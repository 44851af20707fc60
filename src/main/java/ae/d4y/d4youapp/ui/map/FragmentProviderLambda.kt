/*
 * Returns the same fragment it was built with on every call.
 */
package ae.d4y.d4youapp.ui.map

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment
) :
    () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
