/*
 * Yields SuccessWithSympathy only when liking equals 1, and Success for any other value, such as
 * 0.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeLike
import ae.d4y.d4youapp.api.response.LikeData

internal object LikeDataToSwipeLike : (LikeData) -> SwipeLike {
    override fun invoke(it: LikeData): SwipeLike = if (it.liking == 1) SwipeLike.SuccessWithSympathy else SwipeLike.Success
}
