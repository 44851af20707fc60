/*
 * Counterpart of the hiding base: these fragments show the main activity's navigation bar each
 * time their view is created, before normal inflation.
 */
package ae.d4y.d4youapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class BaseFragmentWithTabBar : BaseFragment {

    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MainActivity).showNavigationBar()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Let a subclass toggle the bar after creation; like onCreateView, they throw if the host is
     * not MainActivity.
     */
    protected fun showNavigationBar() {
        (requireActivity() as MainActivity).showNavigationBar()
    }

    protected fun hideNavigationBar() {
        (requireActivity() as MainActivity).hideNavigationBar()
    }
}
