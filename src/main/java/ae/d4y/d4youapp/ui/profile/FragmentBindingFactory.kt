/*
 * Binds a fragment's current view as a profile fragment binding; requireView throws when no view
 * exists.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.databinding.ProfileFragmentBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class FragmentBindingFactory : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        return ProfileFragmentBinding.bind(fragment.requireView())
    }
}
