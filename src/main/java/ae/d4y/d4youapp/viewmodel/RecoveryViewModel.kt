/*
 * Checks a recovery email locally, then sends it to the repository on an IO coroutine and shows
 * each stage through the state's email validation value: EMPTY, WRONG_EMAIL or IN_PROGRESS before
 * the request, and SOME_MISTAKE or VALID after it.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.RecoveryPasswordRepository
import android.util.Patterns
import javax.inject.Inject

class RecoveryViewModel @Inject constructor(
    private val recoveryPasswordRepository: RecoveryPasswordRepository
) : StateViewModel<RecoveryViewModel.State, RecoveryViewModel.Event, RecoveryViewModel.UiAction>(
    State()
) {

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.CheckEmail ->
                onRecoveryClicked(t.mail)
        }
    }

    private fun onRecoveryClicked(email: String) {
        // Blank input is checked first, so whitespace alone reports EMPTY; the regex must match
        // the whole string, so an address with surrounding spaces gets WRONG_EMAIL.
        _state.value =
            if (email.isBlank()) {
                _state.value.copy(State.EmailValidation.EMPTY)
            } else if (!Patterns.EMAIL_ADDRESS.toRegex().matches(email)) {
                _state.value.copy(State.EmailValidation.WRONG_EMAIL)
            } else {
                _state.value.copy(State.EmailValidation.IN_PROGRESS)
            }
        // The request is sent only when the local validation passes
        if (_state.value.emailValidation != State.EmailValidation.IN_PROGRESS) return
        ioCoroutine {
            val response = recoveryPasswordRepository.recovery(email)
            // Any status other than 0 or 1 leaves the state at IN_PROGRESS.
            when (response.status) {
                0 -> {
                    // msg is set on the shared enum constant before the state update so observers
                    // see it; a null error yields the text "null".
                    State.EmailValidation.SOME_MISTAKE.msg = response.error?.message.toString()
                    _state.value = _state.value.copy(State.EmailValidation.SOME_MISTAKE)
                }
                1 -> {
                    _state.value = _state.value.copy(State.EmailValidation.VALID)
                }

            }
        }
    }

    sealed class Event

    sealed class UiAction {
        data class CheckEmail(val mail: String) : UiAction()
    }

    data class State(
        val emailValidation: EmailValidation = EmailValidation.EMPTY
    ) {
        enum class EmailValidation(var msg: String) {
            VALID(""),
            EMPTY(""),
            WRONG_EMAIL(""),
            SOME_MISTAKE(""),
            IN_PROGRESS("")
        }

    }
}
