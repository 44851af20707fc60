/*
 * Carries a tapped sympathy, the shared-element navigation extras for the transition, and whether
 * it is shown blurred.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.model.ui.Sympathy
import androidx.navigation.fragment.FragmentNavigator

data class ClickedSympathy(
    val sympathy: Sympathy,
    val navigationExtras: FragmentNavigator.Extras,
    val isBlurred: Boolean
)
