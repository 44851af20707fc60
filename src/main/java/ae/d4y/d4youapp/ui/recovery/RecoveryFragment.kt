/*
 * Lets the user request a password reset by email. The button sends the typed address to
 * RecoveryViewModel as a CheckEmail action, and the fragment reacts to each state the view model
 * emits. It collects state only while the view is at least STARTED and acts only while resumed. It
 * shows a toast per validation result, shows the button's loading indicator while the check runs,
 * and leaves the screen on success.
 */
package ae.d4y.d4youapp.ui.recovery

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.RecoveryFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.RecoveryViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Восстановление пароля
 */

@AndroidEntryPoint
class RecoveryFragment : Hilt_RecoveryFragment(R.layout.recovery_fragment) {

    private val viewModel by viewModels<RecoveryViewModel>()
    private val binding by viewBinding<RecoveryFragmentBinding>(CreateMethod.BIND)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so a stopped view receives no updates.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // Toasts and navigation happen only while the fragment itself is RESUMED,
                        // so states that arrive while it is merely STARTED are skipped.
                        when (state.emailValidation) {
                            RecoveryViewModel.State.EmailValidation.VALID -> toast(
                                R.string.recovery_screen_recovery_request_created
                            )
                            RecoveryViewModel.State.EmailValidation.EMPTY -> toast(
                                R.string.error_empty_email
                            )
                            RecoveryViewModel.State.EmailValidation.WRONG_EMAIL -> toast(
                                R.string.error_invalid_email
                            )
                            // SOME_MISTAKE carries its own message text from the view model
                            // instead of a string resource.
                            RecoveryViewModel.State.EmailValidation.SOME_MISTAKE -> toast(
                                state.emailValidation.msg
                            )
                            else -> {}
                        }
                        // Only IN_PROGRESS turns loading on, and every other state turns it off.
                        binding.recoveryButton.isLoading =
                            state.emailValidation == RecoveryViewModel.State.EmailValidation.IN_PROGRESS

                        // On VALID the success toast above is shown first, then the screen closes
                        // by popping the back stack.
                        if (state.emailValidation == RecoveryViewModel.State.EmailValidation.VALID) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
        binding.recoveryButton.setOnClickListener {
            onClickRestore()
        }
    }

    private fun onClickRestore() {
        // The raw text is sent unchecked, and the view model decides which EmailValidation result
        // follows.
        val email = binding.emailEditText.text.toString()
        viewModel.accept(RecoveryViewModel.UiAction.CheckEmail(email))
    }

}
