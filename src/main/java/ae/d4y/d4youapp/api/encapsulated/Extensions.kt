/*
 * Turns FlopiResponse results into Either values: Right holds the mapped payload and Left holds a
 * Failure with a mapped status and the server error message. withRecover and withOptimisticRecover
 * wrap suspend calls so that any thrown Exception is logged and becomes a Left or a result the
 * caller chooses.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.isSuccess

import com.drabetro.flopicommons.FlopiResponse

import timber.log.Timber

fun <T, E, S> FlopiResponse<T>.either(
    ifSuccess: (T) -> S,
    ifError: (status: Int) -> E
): Either<Failure<E>, S> {
    // Both checks must pass, so a success status with a null body still becomes Left and ifSuccess
    // never gets null.
    return if (isSuccess && response != null) {
        Either.Right(ifSuccess(response!!))
    } else {
        Either.Left(
            Failure(
                fail = ifError(status),
                message = this.error?.message
            )
        )
    }
}

fun <T, E> FlopiResponse<T>.successOrFailure(
    ifError: (status: Int) -> E
): Either<Failure<E>, Success> {
    return either({ Success }, ifError)
}

fun <T> FlopiResponse<T>.successOrFailure(): Either<Failure<Unit>, Success> {
    return successOrFailure {
        Unit
    }
}

suspend fun <E, S> withRecover(
    handle: (Exception) -> E,
    action: suspend () -> Either<Failure<E>, S>
): Either<Failure<E>, S> {
    return try {
        action()
    } catch (e: Exception) {
        Timber.tag("recover").w(e)
        // No server message here; the exception is kept so Failure.httpCode can read an HTTP
        // status from it.
        Either.Left(Failure(handle(e), null, e))
    }
}

suspend fun <E, S> withOptimisticRecover(
    handle: (Exception) -> Either<Failure<E>, S>,
    action: suspend () -> Either<Failure<E>, S>
): Either<Failure<E>, S> {
    return try {
        action()
    } catch (e: Exception) {
        Timber.tag("recover").w(e)
        // The handler may return Right, which turns a thrown call into a success.
        handle(e)
    }
}
