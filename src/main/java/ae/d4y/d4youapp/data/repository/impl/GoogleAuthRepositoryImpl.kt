/*
 * Signs a user in or up with the server using a Google account and returns either a repository
 * error or success. login checks that the account is not expired and carries an ID token and
 * email. It then calls the Google login endpoint with the device language and Android ID, and
 * saves the result through updateSuccessfulLogin. register checks expiry and email, then sends the
 * sign-up request with any install referrer code. When sign-up succeeds it runs login with the
 * same account, so a successful registration also saves the login.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.data.repository.GoogleAuthRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.updateSuccessfulLogin
import ae.d4y.d4youapp.util.Either

import android.content.Context
import android.provider.Settings

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.delay

class GoogleAuthRepositoryImpl @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val encapsulatedApi: Api,
    private val installReferrerRepository: InstallReferrerRepository,
    @ApplicationContext private val context: Context,
) : GoogleAuthRepository {

    /**
     * Read once when the repository is built, from the secure settings ANDROID_ID entry, and sent
     * with both login and sign-up.
     */
    private val deviceId: String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
    /**
     * Only the language part of the default locale, fixed at construction, so this instance never
     * sees a later change of system language.
     */
    private val locale = Locale.getDefault().language

    override suspend fun login(account: GoogleSignInAccount): Either<GoogleAuthRepository.Error, GoogleAuthRepository.Success> {
        if (account.isExpired) {
            return Either.Left(GoogleAuthRepository.Error.GoogleTokenExpired)
        }
        val idToken = account.idToken
            ?: return Either.Left(GoogleAuthRepository.Error.NoGoogleToken)
        val email = account.email
            ?: return Either.Left(GoogleAuthRepository.Error.NoEmailInGoogleAccount)

        // A failed call returns at once through failureToError, so preferences are left unchanged
        // unless the server accepted the login.
        val successfulLogin = when (val result = encapsulatedApi.loginGoogle(
            email,
            idToken,
            locale,
            deviceId,
            "4.0.4"
        )) {
            is Either.Left -> return Either.Left(failureToError(result.a))
            is Either.Right -> result.b
        }
        preferencesRepository.updateSuccessfulLogin(successfulLogin)

        delay(100)
        return Either.Right(GoogleAuthRepository.Success)
    }

    override suspend fun register(account: GoogleSignInAccount): Either<GoogleAuthRepository.Error, GoogleAuthRepository.Success> {
        if (account.isExpired) {
            return Either.Left(GoogleAuthRepository.Error.GoogleTokenExpired)
        }
        val email = account.email
            ?: return Either.Left(GoogleAuthRepository.Error.NoEmailInGoogleAccount)

        // Null when Branch recorded no invite parameter; it is passed to sign-up as is.
        val code = installReferrerRepository.getReferrerCode()
        when (val result = encapsulatedApi.signUpGoogle(
            email,
            locale,
            deviceId,
            "4.0.4",
            code
        )) {
            is Either.Left -> return Either.Left(failureToError(result.a))
            is Either.Right -> Unit
        }

        // Sign-up returns nothing to store, so a second call saves the session. As a result,
        // register can still fail, for example with NoGoogleToken, after the server has already
        // created the account.
        return login(account)
    }

    /**
     * The message takes precedence: a failure with both a message and an exception becomes
     * ServerError, and one with neither becomes UnexpectedServerError.
     */
    private fun <T> failureToError(failure: Failure<T>): GoogleAuthRepository.Error = when {
        failure.message != null -> GoogleAuthRepository.Error.ServerError(failure.message)
        failure.exception != null -> GoogleAuthRepository.Error.ExceptionOccurs(failure.exception)
        else -> GoogleAuthRepository.Error.UnexpectedServerError
    }
}
