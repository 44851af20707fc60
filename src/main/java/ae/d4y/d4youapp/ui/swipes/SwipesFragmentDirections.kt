/*
 * Builds the navigation requests that lead away from the swipes screen, each pairing an action id
 * with the arguments its destination expects. Actions that carry arguments use private data
 * classes whose arguments getter builds a new Bundle on every read. Actions without arguments use
 * ActionOnlyNavDirections. The private constructor and private classes leave the companion's
 * factory functions as the only way to obtain these requests.
 */
package ae.d4y.d4youapp.ui.swipes

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.domain.Sympathy
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Never instantiated; all use goes through the companion object.
 */
class SwipesFragmentDirections private constructor() {
  private data class ActionBottomNavSwipesToFiltersFragment(
    public val filterId: Long,
    public val isSwipes: Boolean = false,
    public val isMap: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_swipes_to_filtersFragment

    /**
     * Each read returns a fresh Bundle holding all three values, including defaults the caller did
     * not pass.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("filterId", this.filterId)
        result.putBoolean("isSwipes", this.isSwipes)
        result.putBoolean("isMap", this.isMap)
        return result
      }
  }

  private data class ActionBottomNavSwipesToSympathyEventFragment(
    public val sympathy: Sympathy,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_swipes_to_sympathyEventFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime, and Parcelable is tried first, so a Sympathy
        // implementing both is stored as Parcelable. If it implements neither, reading the
        // arguments throws instead of building the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Sympathy::class.java)) {
          result.putParcelable("sympathy", this.sympathy as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sympathy::class.java)) {
          result.putSerializable("sympathy", this.sympathy as Serializable)
        } else {
          throw UnsupportedOperationException(Sympathy::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBottomNavSwipesToBuyBoostsDialog(
    public val isButtonClicked: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_swipes_to_buyBoostsDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isButtonClicked", this.isButtonClicked)
        return result
      }
  }

  public companion object {
    /**
     * Only filterId is required. isSwipes and isMap default to false when omitted.
     */
    public fun actionBottomNavSwipesToFiltersFragment(
      filterId: Long,
      isSwipes: Boolean = false,
      isMap: Boolean = false,
    ): NavDirections = ActionBottomNavSwipesToFiltersFragment(filterId, isSwipes, isMap)

    /**
     * Destinations without arguments need only their action id.
     */
    public fun actionBottomNavSwipesToPromoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_swipes_to_promoFragment)

    public fun actionBottomNavSwipesToSympathyEventFragment(sympathy: Sympathy): NavDirections =
        ActionBottomNavSwipesToSympathyEventFragment(sympathy)

    public fun actionBottomNavSwipesToBuyBoostsDialog(isButtonClicked: Boolean): NavDirections =
        ActionBottomNavSwipesToBuyBoostsDialog(isButtonClicked)

    public fun actionBottomNavSwipesToBoostsLimitDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_swipes_to_boostsLimitDialog)

    public fun actionBottomNavSwipesToNoInternetConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_swipes_to_noInternetConnectionFragment)

    public fun actionBottomNavSwipesToPromoDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_swipes_to_promoDialog)

    /**
     * Reuses the tab graph's global profile action instead of declaring one for this screen.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
