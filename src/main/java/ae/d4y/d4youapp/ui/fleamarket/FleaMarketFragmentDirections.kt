/*
 * Shows flea-market navigation actions as NavDirections objects, each pairing an action id from
 * R.id with an argument Bundle, created only through the companion's factory methods. Destinations
 * that need no arguments get an ActionOnlyNavDirections. The details and filters actions use
 * private data classes whose arguments getter builds a new Bundle on every read. The profile
 * action comes from TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.fleamarket

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so the companion functions are the only
 * entry point.
 */
class FleaMarketFragmentDirections private constructor() {
  private data class ActionFleaMarketFragmentToFleaMarketDetailsFragment(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fleaMarketFragment_to_fleaMarketDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id travels under the key "id", and whatever reads the argument has to use that exact
        // key.
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ActionFleaMarketFragmentToFleaMarketFiltersFragment(
    public val filters: FleaMarketFiltersModel,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fleaMarketFragment_to_fleaMarketFiltersFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test looks at the model's class rather than the instance, so every call takes the
        // same branch, and Parcelable wins if the model implements both interfaces.
        if(Parcelable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java)) {
          result.putParcelable("filters", this.filters as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java)) {
          result.putSerializable("filters", this.filters as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(FleaMarketFiltersModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionFleaMarketFragmentToFleaMarketDetailsFragment(id: Long): NavDirections =
        ActionFleaMarketFragmentToFleaMarketDetailsFragment(id)

    public fun actionFleaMarketFragmentToFleaMarketMyListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fleaMarketFragment_to_fleaMarketMyListFragment)

    public fun actionFleaMarketFragmentToFleaMarketChooseTypeAdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fleaMarketFragment_to_fleaMarketChooseTypeAdFragment)

    public fun actionFleaMarketFragmentToFleaMarketFiltersFragment(filters: FleaMarketFiltersModel):
        NavDirections = ActionFleaMarketFragmentToFleaMarketFiltersFragment(filters)

    /**
     * Forwards to the global profile action so this screen can open the profile tab without an
     * action of its own.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
