package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.BoostError

/**
 * Any error code is reported as an unknown boost error.
 */
internal object BoostExpireCountFallback : (Int) -> BoostError {
    /**
     * The count is ignored, so every value, zero included, yields UnknownError.
     */
    override fun invoke(count: Int): BoostError = BoostError.UnknownError
}
