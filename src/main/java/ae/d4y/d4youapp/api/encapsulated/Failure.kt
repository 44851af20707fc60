/*
 * Holds a typed error, an optional server message and the exception behind it, and derives a
 * displayable message from them.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.util.asRight

import androidx.annotation.StringRes

import retrofit2.HttpException

data class Failure<out T>(
    val fail: T,
    val message: String? = null,
    val exception: Exception? = null
) {
    val httpCode: Int?
        get() {
            return (exception as? HttpException)?.code()
        }

    val is5xxError: Boolean
        get() {
            // A missing code counts as 0, so a failure without an HttpException is never a 5xx
            // error.
            return (httpCode ?: 0) >= 500
        }

    val parsedMessage: Either<String, Int>?
        get() {
            // Server text (Left) wins over a resource id (Right): with no message, HTTP 503 gives
            // server_internal_error and 404 gives null.
            return when {
                message != null -> {
                    message.asLeft()
                }
                is5xxError -> {
                    R.string.server_internal_error.asRight()
                }
                else -> {
                    null
                }
            }
        }

    val parsedMessageOrUnknown: Either<String, Int>
        get() {
            return parsedMessage ?: R.string.unknown_error.asRight()
        }
}
