/*
 * Builds the NavDirections used to leave the boost animation screen. The private constructor and
 * private data class leave the companion factories as the only way to get these directions, and
 * each returned object carries an action id plus an argument Bundle.
 */
package ae.d4y.d4youapp.ui.boostanimation

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class BoostAnimationFragmentDirections private constructor() {
  private data class ActionBoostAnimationFragmentToBottomNavSwipes(
    val isBuyFlop: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_boost_animation_fragment_to_bottom_nav_swipes

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read of arguments, with the flag stored under the key
        // "isBuyFlop".
        result.putBoolean("isBuyFlop", this.isBuyFlop)
        return result
      }
  }

  companion object {
    fun actionBoostAnimationFragmentToBottomNavSwipes(isBuyFlop: Boolean = false): NavDirections =
        ActionBoostAnimationFragmentToBottomNavSwipes(isBuyFlop)

    /**
     * This passes straight through to TabGraphDirections.
     */
    fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
