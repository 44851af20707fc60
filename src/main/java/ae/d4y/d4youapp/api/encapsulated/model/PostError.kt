/*
 * Two singleton failure cases that a when expression can match exhaustively.
 */
package ae.d4y.d4youapp.api.encapsulated.model

sealed class PostError {
    object UnexpectedError : PostError()
    object NoConnection : PostError()
}
