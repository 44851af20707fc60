/*
 * Declares Google login and registration from a GoogleSignInAccount. ServerError keeps the server
 * message and ExceptionOccurs keeps the thrown exception, so a caller can show or log either.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.util.Either
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface GoogleAuthRepository {
    object Success
    sealed class Error {
        object GoogleTokenExpired : Error()
        object NoGoogleToken : Error()
        object NoEmailInGoogleAccount : Error()
        object UnexpectedServerError : Error()
        class ServerError(val msg: String) : Error()
        class ExceptionOccurs(val t: Exception) : Error()
    }
    suspend fun login(account: GoogleSignInAccount): Either<Error, Success>
    suspend fun register(account: GoogleSignInAccount): Either<Error, Success>
}
