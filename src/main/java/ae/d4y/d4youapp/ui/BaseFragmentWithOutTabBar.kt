/*
 * Base for fragments that hide the main activity's navigation bar: each view creation hides it,
 * then inflates as the base fragment does. The host must be MainActivity, or the cast throws.
 */
package ae.d4y.d4youapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class BaseFragmentWithOutTabBar : BaseFragment {

    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (requireActivity() as MainActivity).hideNavigationBar()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
