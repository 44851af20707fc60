/*
 * Bundles a tapped sympathy with its navigation extras and whether it is shown blurred.
 */
package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.model.ui.Sympathy

import androidx.navigation.fragment.FragmentNavigator

data class ClickedSympathy(
    val sympathy: Sympathy,
    val navigationExtras: FragmentNavigator.Extras,
    val isBlurred: Boolean,
)
