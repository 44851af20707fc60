/*
 * Maps a super-like response to SwipeLike: liking equal to 1 gives SuccessWithSympathy, and any
 * other value, such as 0 or 2, gives plain Success.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeLike
import ae.d4y.d4youapp.api.response.LikeData

internal object SuperLikeUserMapper : Function1<LikeData, SwipeLike> {

    override operator fun invoke(data: LikeData): SwipeLike {
        return if (data.liking == 1)
            SwipeLike.SuccessWithSympathy
        else
            SwipeLike.Success
    }

}
