/*
 * Exposes only the global profile action to the filters screen and delegates its construction to
 * TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.filters

import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.NavDirections

public class FiltersFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
