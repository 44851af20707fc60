/*
 * Turns a boost expiry response into a zoned date-time and logs any failure as a warning before
 * passing it on.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.GetFlopExpireResponse
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime

import org.threeten.bp.ZonedDateTime

import timber.log.Timber

object BoostExpireParser : (GetFlopExpireResponse.Response) -> ZonedDateTime {
    override fun invoke(response: GetFlopExpireResponse.Response): ZonedDateTime = try {
        // The expire value is converted to Long and read as epoch seconds.
        response.expire.toLong().epochSecondToZonedTime()
    } catch (throwable: Exception) {
        Timber.w(throwable)
        // Rethrowing means the caller still sees the failure, because the log does not handle it.
        throw throwable
    }
}
