/*
 * Signs users up and in against the remote API with email and password or with a Google account,
 * and checks emails before registration. Successful logins are written to preferences, and email
 * logins also store the password and the fetched profile. Registration runs the sign-up call and
 * then the same login path as auth. relogin picks the Google path or the stored email and password
 * depending on whether a password was saved. Every API failure is turned into an Error by
 * failureToError, which prefers a server message over an exception.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.AuthRepository
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.updateProfile
import ae.d4y.d4youapp.data.repository.updateSuccessfulLogin
import ae.d4y.d4youapp.data.repository.data.EmailValidationError
import ae.d4y.d4youapp.data.repository.data.Error
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.data.repository.data.Success
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.bimap
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage

import android.content.Context
import android.provider.Settings
import android.util.Patterns

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.delay

class AuthRepositoryImpl @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val filterRepositoryImpl: FilterRepository,
    private val encapsulatedApi: Api,
    @ApplicationContext private val context: Context
): AuthRepository {
    /**
     * Read once when the repository is built, then sent as the device id with sign-up and both
     * login calls.
     */
    private val deviceId: String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    /**
     * Captured at construction, so a later language change does not reach register or auth, while
     * getProfile and loginGoogle read the default locale on each call.
     */
    private val locale = Locale.getDefault().language

    /**
     * Returns Success as soon as sign-up succeeds, even if the login that follows fails.
     */
    override suspend fun register(data: RegisterData): Either<Error, Success> {
        val result = encapsulatedApi.signUp2(
            data.email,
            data.password,
            locale,
            deviceId,
            version,
            data
        )
        return when (result) {
            is Either.Left -> Either.Left(failureToError(result.a))
            is Either.Right -> {
                val apiKey = result.b.value
                // The outcome of the follow-up login does not affect the registration result
                auth(data.email, data.password)
                Either.Right(Success)
            }
        }
    }

    /**
     * Saves the login result before the password, and only then asks for the profile using the
     * token and user id from that login.
     */
    override suspend fun auth(email: String, password: String): Either<Error, Success> {
        val loginData = encapsulatedApi.login(
            email, password, locale, deviceId, version
        )
        return when (loginData) {
            is Either.Left -> Either.Left(failureToError(loginData.a))
            is Either.Right -> {
                preferencesRepository.updateSuccessfulLogin(loginData.b)
                preferencesRepository.updatePassword(password)
                // The profile request uses the current default language, not the locale captured
                // at construction.
                val profile = encapsulatedApi.getProfile(
                    loginData.b.loginData.token,
                    loginData.b.profileInfo.userId,
                    Locale.getDefault().language
                )
                // A failed profile load does not fail the login
                if (profile is Either.Right) {
                    preferencesRepository.updateProfile(profile.b)
                }
                delay(100)
                Either.Right(Success)
            }
        }
    }

    /**
     * Checks run in order (null account, expired account, missing id token, missing email), and
     * the first failing check decides the error.
     */
    override suspend fun authGoogle(account: GoogleSignInAccount?): Either<Error, Success> {
        if (account == null) return Either.Left(Error.GoogleAccountIsNull)
        if (account.let { it.isExpired }) return Either.Left(Error.GoogleTokenExpired)
        val token = account.idToken ?: return Either.Left(Error.NoGoogleToken)
        val email =  account.email ?: return Either.Left(Error.NoEmailInGoogleAccount)
        val loginData = encapsulatedApi.loginGoogle(
            email, token, Locale.getDefault().language, deviceId, version
        )
        return when (loginData) {
            is Either.Left -> Either.Left(failureToError(loginData.a))
            is Either.Right -> {
                // Only the login result is stored here; the saved password and the profile are
                // left unchanged.
                preferencesRepository.updateSuccessfulLogin(loginData.b)
                delay(100)
                Either.Right(Success)
            }
        }
    }

    /**
     * Rejects blank and malformed addresses locally before the server check. Any Left from
     * checkMail becomes EXISTS, whatever the failure was.
     */
    override suspend fun validateEmail(email: String): Either<EmailValidationError, Success> {
        if (email.isBlank()) return Either.Left(EmailValidationError.BLANK)
        val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
        if (!emailPattern.matcher(email).matches()) {
            return Either.Left(EmailValidationError.INVALID)
        }
        return encapsulatedApi.checkMail(email).bimap({
            EmailValidationError.EXISTS
        }, {
            Success
        })
    }

    override suspend fun relogin(): Either<Error, Success> {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        // A null saved password selects the Google path with the last signed-in account. Otherwise
        // a stored login email is required, or the !! throws.
        return if (preferencesRepository.password.value == null) {
            authGoogle(account)
        } else {
            val email = preferencesRepository.loginData.value?.mail!!
            val password = preferencesRepository.password.value!!
            auth(email, password)
        }
    }

    /**
     * Copies the registration fields into a profile update; the city is rebuilt as a City and only
     * the first avatar, if any, is sent.
     */
    private suspend fun updateProfileAfterRegistration(apiKey: String, registerData: RegisterData) {
        encapsulatedApi.updateProfile(
            token = FlopiToken(apiKey),
            language = getCurrentLanguage(),
            email = registerData.email,
            name = registerData.name,
            birthday = registerData.birthday,
            sex = registerData.gender,
            city = registerData.city?.let { City(it.id, it.name, it.currency) },
            avatar = registerData.avatar.firstOrNull()
        )
    }

    /**
     * For example, a failure with message "x" becomes ServerError("x") even if it also carries an
     * exception. A failure with neither a message nor an exception becomes UnexpectedServerError.
     */
    private fun <T> failureToError(failure: Failure<T>): Error = with(failure) {
        when {
            message != null -> Error.ServerError(message)
            exception != null -> Error.ExceptionOccurs(exception)
            else -> Error.UnexpectedServerError
        }
    }

    companion object {
        private const val version = "4.0.4"
    }
}
