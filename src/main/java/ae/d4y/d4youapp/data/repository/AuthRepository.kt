/*
 * Declares the sign-in entry points: email and password, a Google account, re-login and
 * registration. Each returns Either of Error or Success, while email validation puts its own
 * EmailValidationError on the left.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.data.repository.data.EmailValidationError
import ae.d4y.d4youapp.data.repository.data.Error
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.data.repository.data.Success
import ae.d4y.d4youapp.util.Either
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface AuthRepository {
    suspend fun auth(email: String, password: String): Either<Error, Success>
    suspend fun authGoogle(account: GoogleSignInAccount?): Either<Error, Success>
    suspend fun relogin(): Either<Error, Success>
    suspend fun register(data: RegisterData): Either<Error, Success>
    suspend fun validateEmail(email: String): Either<EmailValidationError, Success>
}
