/*
 * Maps a numeric rating or a UserPopularity level to a label and color resource pair; every title
 * built here is an Either.Right holding a string resource id.
 */
package ae.d4y.d4youapp.model.ui

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.UserPopularity
import ae.d4y.d4youapp.util.Either

data class UserPopularityUi(
  val title: Either<String, Int>,
  val color: Int
) {
  companion object {
    private val HIGH = UserPopularityUi(Either.Right(R.string.high_popularity), R.color.popularity_high)
    private val MEDIUM = UserPopularityUi(Either.Right(R.string.middle_popularity), R.color.popularity_middle)
    private val LOW = UserPopularityUi(Either.Right(R.string.low_popularity), R.color.popularity_low)

    /**
     * Thresholds are strict: 101 gives high, 100 or 51 give medium, and 50 or less gives low.
     */
    fun from(rating: Int) = if (rating > 100) {
      UserPopularityUi(Either.Right(R.string.high_popularity), R.color.popularity_high)
    } else if (rating > 50) {
      UserPopularityUi(Either.Right(R.string.middle_popularity), R.color.popularity_middle)
    } else {
      UserPopularityUi(Either.Right(R.string.low_popularity), R.color.popularity_low)
    }

    /**
     * Returns the shared companion constants, equal by value to from(rating) results.
     */
    fun from(userPopularity: UserPopularity) = when (userPopularity) {
      UserPopularity.HIGH -> HIGH
      UserPopularity.MEDIUM -> MEDIUM
      UserPopularity.LOW -> LOW
    }
  }
}
