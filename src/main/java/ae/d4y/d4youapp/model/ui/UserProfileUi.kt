/*
 * Combines a ProfileUi with the user's credit count and popularity display styling.
 */
package ae.d4y.d4youapp.model.ui

data class UserProfileUi(
  val profileUi: ProfileUi,
  val credits: Int,
  val popularity: UserPopularityUi
)
