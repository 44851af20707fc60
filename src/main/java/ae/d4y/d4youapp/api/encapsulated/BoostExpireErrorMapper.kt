package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.BoostError

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

/**
 * A response that can't be parsed means the boost was not purchased;
 * any other failure is reported as unknown.
 */
object BoostExpireErrorMapper : (Exception) -> BoostError {
    /**
     * Only Moshi parse failures mean NotPurchased. Any other Moshi exception type falls through to
     * UnknownError unless it is listed here.
     */
    override fun invoke(exception: Exception): BoostError = when (exception) {
        is JsonDataException, is JsonEncodingException -> BoostError.NotPurchased
        else -> BoostError.UnknownError
    }
}
