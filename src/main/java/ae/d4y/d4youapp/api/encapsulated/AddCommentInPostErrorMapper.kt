package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.util.Either
import com.squareup.moshi.JsonDataException

// A JsonDataException is treated as success; any other exception becomes a failure.
internal object AddCommentInPostErrorMapper :
    (Exception) -> Either<Failure<Unit>, Success> by({
        /**
         * Any other exception is passed through unchanged as the third Failure argument, after
         * Unit and null.
         */
        when (it) {
            is JsonDataException -> {
                Either.Right(Success)
            }
            else -> {
                Either.Left(
                    Failure(
                        Unit,
                        null,
                        it
                    )
                )
            }
        }
    })
