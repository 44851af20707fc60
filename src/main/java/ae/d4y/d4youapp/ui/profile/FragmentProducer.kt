/*
 * Returns the fragment it was given, unchanged, on every call.
 */
package ae.d4y.d4youapp.ui.profile

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
