/*
 * Builds the navigation actions for the profile photo screen: two private data classes each carry
 * one filter payload and expose it as a Bundle under a fixed key, and the global profile action is
 * taken from TabGraphDirections. Callers can only use the companion factory functions, because the
 * outer constructor is private.
 */
package ae.d4y.d4youapp.ui.profilephoto

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.MultipleFilterData
import ae.d4y.d4youapp.photopicker.filter.FilterData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class ProfilePhotoFragmentDirections private constructor() {
  companion object {
    public fun actionProfilePhotoFragmentToFilterFragment(filterData: FilterData): NavDirections =
        ActionProfilePhotoFragmentToFilterFragment(filterData)

    public fun actionProfilePhotoFragmentToMultiFilterFragment(data: MultipleFilterData):
        NavDirections = ActionProfilePhotoFragmentToMultiFilterFragment(data)

    /**
     * Returns the shared tab-graph action, so this screen has the same profile-tab destination as
     * the promo screens.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }

  private data class ActionProfilePhotoFragmentToFilterFragment(
    public val filterData: FilterData
  ) : NavDirections {
    public override val actionId: Int =
        R.id.actionProfilePhotoFragmentToFilterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value, so the same branch runs on
        // every call. Parcelable is tried first, so a type that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putParcelable("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putSerializable("filterData", this.filterData as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the action is built.
          throw UnsupportedOperationException(FilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionProfilePhotoFragmentToMultiFilterFragment(
    public val data: MultipleFilterData
  ) : NavDirections {
    public override val actionId: Int =
        R.id.actionProfilePhotoFragmentToMultiFilterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
          // The payload is stored under the key "data", not "filterData" as in the single-filter
          // action.
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(MultipleFilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
