/*
 * Exposes the tab graph's global action to the profile tab as a route from this fragment.
 */
package ae.d4y.d4youapp.ui.video

import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.NavDirections

class VideoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
