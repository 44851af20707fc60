/*
 * Splash fragment without a tab bar, drawn with light status-bar text on black.
 */
package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.R

class SplashFragment : BaseFragmentWithOutTabBar(R.layout.splash_fragment) {

    override val lightStatusBarText: Boolean
        get() = true
    override val statusBarColor: Int
        get() = R.color.black
}
