/*
 * Failure cases for Google sign-in and server calls; ServerError carries a message, and
 * ExceptionOccurs wraps the caught exception.
 */
package ae.d4y.d4youapp.data.repository.data

sealed class Error {
    object GoogleAccountIsNull : Error()
    object GoogleTokenExpired : Error()
    object NoGoogleToken : Error()

    object NoEmailInGoogleAccount : Error()

    object UnexpectedServerError : Error()

    class ServerError(val msg: String) : Error()
    class ExceptionOccurs(val t: Exception) : Error()
}
