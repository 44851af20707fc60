/*
 * Builds the navigation requests that leave the photo screen, each pairing a navigation action id
 * with the arguments bundle its destination reads. The two private data classes hold a
 * MultipleFilterData or a FilterData and pack it under a fixed key when their arguments are read.
 * The bundle type is chosen at runtime from the value's class. The other two routes carry no
 * arguments, and one of them reuses the blocked-user action from AuthGraphDirections. The private
 * constructor leaves the companion functions as the only entry point.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.photopicker.MultipleFilterData
import ae.d4y.d4youapp.photopicker.filter.FilterData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

class PhotoFragmentDirections private constructor() {
  /**
   * As a data class it compares by its data value, so two directions built from equal data are
   * equal.
   */
  private data class ActionPhotoFragmentToMultiFilterFragment(
    val `data`: MultipleFilterData
  ) : NavDirections {
    override val actionId: Int = R.id.actionPhotoFragmentToMultiFilterFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read of arguments, so later changes to one bundle do not
        // reach another.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable under the key "data".
        if (Parcelable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the direction is created through
          // the companion.
          throw UnsupportedOperationException(MultipleFilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPhotoFragmentToFilterFragment(
    val filterData: FilterData
  ) : NavDirections {
    override val actionId: Int = R.id.actionPhotoFragmentToFilterFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The same check order applies here, under the key "filterData".
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putParcelable("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putSerializable("filterData", this.filterData as Serializable)
        } else {
          throw UnsupportedOperationException(FilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionPhotoFragmentToAuthSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_photoFragment_to_authSettingFragment)

    fun actionPhotoFragmentToMultiFilterFragment(`data`: MultipleFilterData): NavDirections =
        ActionPhotoFragmentToMultiFilterFragment(`data`)

    fun actionPhotoFragmentToFilterFragment(filterData: FilterData): NavDirections =
        ActionPhotoFragmentToFilterFragment(filterData)

    /**
     * Returns whatever AuthGraphDirections gives for the blocked-user action, so this screen does
     * not define that action itself.
     */
    fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }
}
