/*
 * Bundles a profile's id, name, location, photo URLs and gifts for display.
 */
package ae.d4y.d4youapp.model.ui

data class ProfileUi(
  val profileId: Int,
  val name: String,
  val location: String,
  val photoUrls: List<String>,
  val gifts: List<GiftUi>
)
