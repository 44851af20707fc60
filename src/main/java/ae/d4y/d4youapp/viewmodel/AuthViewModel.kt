/*
 * Turns login-screen actions into one-shot navigation or toast events and a loading flag. The view
 * hands each UiAction to accept. Forgot-password maps straight to a navigation event, while Login
 * is validated first, and only a valid form reaches AuthRepository.auth inside ioCoroutine.
 * Outcomes leave through _news as Event values and through _state as State. A successful login
 * also logs the user into RevenueCat Purchases under the cached profile's user id.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.data.repository.AuthRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.data.Error
import ae.d4y.d4youapp.util.Either

import android.util.Patterns

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith

import timber.log.Timber

import javax.inject.Inject

class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val preferencesRepository: PreferencesRepository
) : StateViewModel<AuthViewModel.State, AuthViewModel.Event, AuthViewModel.UiAction>(State()) {

    /**
     * The view shows progress while isLoading is true.
     */
    data class State(val isLoading: Boolean = false)

    sealed class Event {
        /**
         * Left carries server text that is shown as is; Right carries a string resource id that
         * the view must resolve.
         */
        data class ToastMessage(val msg: Either<String, Int>) : Event()
        object NavSocialAuth : Event()
        object NavForgotPassword : Event()
        object NavProfileFragment : Event()
    }

    sealed class UiAction {
        object ForgotPasswordClicked : UiAction()
        data class Login(val email: String, val password: String) : UiAction()
    }

    /**
     * Returns nothing; every outcome is reported only through _news or _state.
     */
    override fun accept(uiAction: UiAction) {
        when (uiAction) {
            UiAction.ForgotPasswordClicked -> _news.postValue(Event.NavForgotPassword)
            is UiAction.Login -> {
                // Checks run top to bottom and stop at the first failure, so email "  " with an
                // empty password yields only error_empty_email.
                when {
                    uiAction.email.isBlank() -> _news.postValue(
                        Event.ToastMessage(
                            Either.Right(
                                R.string.error_empty_email
                            )
                        )
                    )
                    // Reached only for a non-blank email; matches() requires the whole string to
                    // fit Android's Patterns.EMAIL_ADDRESS.
                    !Patterns.EMAIL_ADDRESS.matcher(uiAction.email).matches() -> _news.postValue(
                        Event.ToastMessage(
                            Either.Right(
                                R.string.error_invalid_email
                            )
                        )
                    )
                    uiAction.password.isBlank() -> _news.postValue(
                        Event.ToastMessage(
                            Either.Right(
                                R.string.error_empty_password
                            )
                        )
                    )
                    else -> {
                        ioCoroutine {
                            // Set before the network call so progress shows for the whole request;
                            // the !! relies on _state holding a value, and the constructor passes
                            // State() to the base class.
                            _state.value = _state.value!!.copy(isLoading = true)
                            authRepository.auth(uiAction.email, uiAction.password)
                                .fold(
                                    { error ->
                                        when (error) {
                                            Error.UnexpectedServerError -> {
                                                _news.postValue(Event.ToastMessage(Either.Right(R.string.unexpected_error_when_auth)))
                                                _state.value = _state.value!!.copy(isLoading = false)
                                            }
                                            is Error.ServerError -> {
                                                // The server's own message is passed through as raw
                                                // text in Left, not as a resource id.
                                                _news.postValue(Event.ToastMessage(Either.Left(error.msg)))
                                                _state.value = _state.value!!.copy(isLoading = false)
                                            }
                                            is Error.ExceptionOccurs -> {
                                                _news.postValue(Event.ToastMessage(Either.Right(R.string.no_connection)))
                                                _state.value = _state.value!!.copy(isLoading = false)
                                            }
                                            else -> {}
                                        }
                                    }, {
                                        // Navigation is posted before the Purchases login returns,
                                        // so it does not wait for that login's result.
                                        _news.postValue(Event.NavProfileFragment)
                                        // The cast to Profile.Info? gives null for a null value
                                        // but throws if the value is another type. A Purchases
                                        // login error is shown as a raw-text toast, while success
                                        // is only logged.
                                        Purchases.sharedInstance.logInWith(
                                            (preferencesRepository.profileInfo.value as Profile.Info?)?.userId.toString(),
                                            { error ->
                                                _news.postValue(
                                                    Event.ToastMessage(Either.Left(error.message))
                                                )
                                            },
                                            { customerInfo, created ->
                                                Timber.i("user auth in Purchases ")
                                            }
                                        )
                                    }
                                )
                        }
                    }
                }
            }
        }
    }
}
