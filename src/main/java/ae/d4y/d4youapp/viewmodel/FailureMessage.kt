/*
 * Maps a Failure<Unit> to its parsedMessageOrUnknown value, an Either of text or number.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.Either

object FailureMessage : (Failure<Unit>) -> Either<String, Int> {
    override fun invoke(it: Failure<Unit>): Either<String, Int> =
        it.parsedMessageOrUnknown
}
