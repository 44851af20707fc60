/*
 * Turns a Failure into its parsedMessageOrUnknown value, an Either of text or Int.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.Either

internal object FailureMessageMapper : (Failure<Unit>) -> Either<String, Int> {
    override fun invoke(it: Failure<Unit>) = it.parsedMessageOrUnknown
}
