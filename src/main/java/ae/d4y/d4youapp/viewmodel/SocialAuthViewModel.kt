/*
 * Turns a Google sign-in account into a login or registration result for the screen. Actions
 * arrive through accept and go to the login or the register path. Each path first marks the state
 * as initialised and loading. It stops at once on a null account, and otherwise asks the Google
 * auth repository for a result inside an ioCoroutine block. Repository errors become a state with
 * an error text, a string resource or a token-expired flag, while success marks the login and
 * links the stored profile's user id to RevenueCat purchases. Registration falls back to login on
 * a server error, and setLoginState must be called first for a login server error to also send
 * NavOops.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.data.repository.GoogleAuthRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.logInWith
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The initial State() has every flag false and no error, so isInitialised stays false until the
 * first Google action arrives.
 */
class SocialAuthViewModel @Inject constructor(
    private val googleAuthRepository: GoogleAuthRepository,
    private val savedStateHandle: SavedStateHandle,
    val preferencesRepository: PreferencesRepository,
    private val  installReferrerRepository: InstallReferrerRepository
) : StateViewModel<SocialAuthViewModel.State, SocialAuthViewModel.Event, SocialAuthViewModel.UiAction>(
    State()
) {
    /**
     * Set only by setLoginState and never cleared here, so once true it stays true for the life of
     * this view model; it is read only in the login path's ServerError branch.
     */
    private var isLogin: Boolean = false

    /**
     * Each of the two UiAction subtypes goes to one handler; both carry a possibly null account,
     * and the handlers deal with null themselves.
     */
    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.GoogleLogin -> {
                onGoogleLogin(t.account)
            }
            is UiAction.GoogleRegister -> {
                onGoogleRegister(t.account)
            }
        }
    }

    /**
     * Call this before sending a login action if a server error during login should also navigate
     * to the Oops screen.
     */
    fun setLoginState() {
        isLogin = true
    }

    private fun onGoogleLogin(account: GoogleSignInAccount?) {
        Timber.tag("Google").w("token = ${account?.idToken}")

        // This runs before the null check, so even a null account leaves isInitialised true.
        _state.value = _state.value.copy(isInitialised = true, isLoading = true)

        if (account == null) {
            Timber.tag("Google").w("account null")

            // Only isLoginSuccess and error change here; the other flags keep the values set just
            // above, and the repository is never called.
            _state.value =
                _state.value.copy(isLoginSuccess = false, error = Either.Right(R.string.social_auth_error))
            return
        }

        ioCoroutine {
            // fold takes the error handler first and the success handler second.
            googleAuthRepository.login(account).fold(
                {
                    // Errors without data are compared with ==, while the two that carry a message
                    // or a throwable are matched by type so their fields can be read.
                    when {
                        // Token expiry is reported only through isTokenExpired, with error null,
                        // so the screen can treat it apart from an error message.
                        it == (GoogleAuthRepository.Error.GoogleTokenExpired) -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = null,
                                isTokenExpired = true,
                                isLoading = false
                            )

                        // NoGoogleToken, NoEmailInGoogleAccount and UnexpectedServerError all end
                        // in the same state: the generic social_auth_error resource with loading
                        // turned off.
                        it == (GoogleAuthRepository.Error.NoGoogleToken) -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = Either.Right(R.string.social_auth_error),
                                isTokenExpired = false,
                                isLoading = false
                            )

                        it == (GoogleAuthRepository.Error.NoEmailInGoogleAccount) -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = Either.Right(R.string.social_auth_error),
                                isTokenExpired = false,
                                isLoading = false
                            )

                        it == (GoogleAuthRepository.Error.UnexpectedServerError) -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = Either.Right(R.string.social_auth_error),
                                isTokenExpired = false,
                                isLoading = false
                            )

                        // Unlike the other errors, this leaves the state as it is. The server's
                        // text goes out once as a toast event, and NavOops follows only after
                        // setLoginState has been called. Both are set on the main thread: a
                        // second postValue would replace the first before it is delivered.
                        it is GoogleAuthRepository.Error.ServerError -> viewModelScope.launch {
                            _news.value = Event.ToastMessage(Either.Left(it.msg))
                            if (isLogin)
                                _news.value = Event.NavOops
                        }

                        // The throwable's toString goes into the Left side as plain text, so the
                        // screen shows something like the exception class name followed by its
                        // message.
                        it is GoogleAuthRepository.Error.ExceptionOccurs -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = Either.Left(it.t.toString()),
                                isTokenExpired = false,
                                isLoading = false
                            )
                    }

                },
                {
                    // isGoogleLogin true tells this success apart from a registration success,
                    // which sets it false.
                    _state.value = _state.value.copy(
                        isLoginSuccess = true,
                        isGoogleLogin = true,
                        error = null,
                        isTokenExpired = false,
                        isLoading = false
                    )
                    // Links RevenueCat purchases to the user id of the profile held in
                    // preferences. A PurchasesError is ignored and success is only logged, so the
                    // login state set above neither waits for this call nor depends on it.
                    Purchases.sharedInstance.logInWith(
                        (preferencesRepository.profileInfo.value as Profile.Info?)?.userId.toString(),
                        { _: PurchasesError -> },
                        { customerInfo: CustomerInfo, created: Boolean ->
                            Timber.i("user auth in Purchases ")
                        })
                }
            )
        }
    }

    private fun onGoogleRegister(account: GoogleSignInAccount?) {
        // Runs before the null check, so it is called on every register action, even one with a
        // null account.
        installReferrerRepository.init()

        _state.value = _state.value.copy(isInitialised = true, isLoading = true)

        if (account == null) {
            _state.value =
                _state.value.copy(isLoginSuccess = false, error = Either.Right(R.string.social_auth_error))
            return
        }

        ioCoroutine {
            // Waits half a second before the register request; the screen already shows loading
            // during this wait.
            delay(500)
            googleAuthRepository.register(account).fold(
                {
                    // Unlike login, ExceptionOccurs here shows the generic resource instead of the
                    // exception text.
                    when {
                        it == (GoogleAuthRepository.Error.GoogleTokenExpired) -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = null,
                                isTokenExpired = true,
                                isLoading = false
                            )

                        it == (GoogleAuthRepository.Error.NoEmailInGoogleAccount) -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = Either.Right(R.string.social_auth_error),
                                isTokenExpired = false,
                                isLoading = false
                            )

                        it == (GoogleAuthRepository.Error.UnexpectedServerError) -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = Either.Right(R.string.social_auth_error),
                                isTokenExpired = false,
                                isLoading = false
                            )

                        // A server error on register falls back to onGoogleLogin with the same
                        // account. That call sets loading again and ends through login's own
                        // handling, including the toast and, after setLoginState, NavOops.
                        it is GoogleAuthRepository.Error.ServerError -> {
                            onGoogleLogin(account)
                        }

                        it is GoogleAuthRepository.Error.ExceptionOccurs -> _state.value =
                            _state.value.copy(
                                isLoginSuccess = false,
                                error = Either.Right(R.string.social_auth_error),
                                isTokenExpired = false,
                                isLoading = false
                            )
                    }

                },
                {
                    // isGoogleLogin false marks a success reached through registration.
                    _state.value = _state.value.copy(
                        isLoginSuccess = true,
                        isGoogleLogin = false,
                        error = null,
                        isTokenExpired = false,
                        isLoading = false
                    )
                    // Same purchase linking as after login, again using the profile user id
                    // currently held in preferences.
                    Purchases.sharedInstance.logInWith(
                        (preferencesRepository.profileInfo.value as Profile.Info?)?.userId.toString(),
                        { _: PurchasesError -> },
                        { customerInfo: CustomerInfo, created: Boolean ->
                            Timber.i("user auth in Purchases ")
                        })
                }
            )
        }
    }

    // region event
    sealed class Event {
        /**
         * Left holds raw text from the server and Right a string resource id, the same convention
         * State.error uses.
         */
        data class ToastMessage(val msg: Either<String, Int>) : Event()
        /**
         * Sent only from login's ServerError branch, and only once setLoginState has been called.
         */
        object NavOops : Event()
    }
    // endregion

    // region action
    sealed class UiAction {
        /**
         * A null account is allowed: it yields the social_auth_error state without reaching the
         * repository.
         */
        data class GoogleLogin(val account: GoogleSignInAccount?) : UiAction()
        data class GoogleRegister(val account: GoogleSignInAccount?) : UiAction()
    }
    // endregion

    // region state
    data class State(
        val isLoginSuccess: Boolean = false,
        val isGoogleLogin: Boolean = false,
        val error: Either<String, Int>? = null,
        val isTokenExpired: Boolean = false,
        val isInitialised: Boolean = false,
        val isLoading: Boolean = false
    )
    // endregion
}
