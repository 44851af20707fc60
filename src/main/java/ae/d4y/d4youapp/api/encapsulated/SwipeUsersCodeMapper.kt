package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

// Maps a response error code to a swipe error
internal object SwipeUsersCodeMapper : (Int) -> SwipeError {

    override fun invoke(code: Int): SwipeError = when (code) {
        // Codes 0, 1 and 4 map to UnexpectedError; every other code, negatives included, maps to
        // NoConnection.
        0, 1, 4 -> SwipeError.UnexpectedError
        else -> SwipeError.NoConnection
    }
}
