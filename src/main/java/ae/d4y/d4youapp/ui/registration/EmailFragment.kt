/*
 * Runs the email step of registration: tapping next sends the typed address to the activity-scoped
 * RegistrationViewModel as a CheckEmail action. The fragment renders the view model's state as an
 * error message on the email field and a loading flag on the next button. It moves on only when
 * mailValid reports true, passing its own isGoogleAuth argument on to the password screen. Because
 * the view model is shared with the activity, the other registration screens see the same state.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.EmailFragmentBinding
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmailFragment : Hilt_EmailFragment(R.layout.email_fragment) {

    private val binding: EmailFragmentBinding by viewBinding(EmailFragmentBinding::bind)
    private val viewModel: RegistrationViewModel by activityViewModels()
    private val args: EmailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Error display is enabled once here, so the collector below only has to set or clear the
        // error text.
        binding.emailEditTextLayout.isErrorEnabled = true
        val state = viewModel.state
        // Collect the state while the fragment is at least started
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    // This checks the fragment's own lifecycle, not the view's. States that arrive
                    // while the fragment is started but not resumed are skipped and leave the
                    // views unchanged.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // VALID and IN_PROGRESS both clear the error, and the other results each
                        // show one message. The `when` is an exhaustive expression, so a new enum
                        // value needs a branch here.
                        binding.emailEditTextLayout.error = when (it.emailValidation) {
                            RegistrationViewModel.State.EmailValidation.VALID -> null
                            RegistrationViewModel.State.EmailValidation.EMPTY -> getString(R.string.error_empty_email)
                            RegistrationViewModel.State.EmailValidation.WRONG_EMAIL -> getString(R.string.validation_invalid_email)
                            RegistrationViewModel.State.EmailValidation.EMAIL_EXISTS -> getString(R.string.email_busy)
                            RegistrationViewModel.State.EmailValidation.IN_PROGRESS -> null
                        }
                        // For example, EMAIL_EXISTS stops the loading indicator and shows the busy
                        // message at the same time.
                        binding.nextButton.isLoading = it.emailValidation == RegistrationViewModel.State.EmailValidation.IN_PROGRESS
                    }
                }
            }
        }

        binding.nextButton.setOnClickListener { onNextClicked() }

        // The click itself never navigates. Navigation happens only when this emits true, and a
        // false value does nothing.
        viewModel.mailValid.observe(viewLifecycleOwner) {
            if (it)
                findNavController().navigate(
                    EmailFragmentDirections.actionEmailFragmentToPasswordFragment(
                        args.isGoogleAuth
                    )
                )
        }
    }

    /**
     * The raw field text is sent unchanged, and deciding whether it is empty or malformed is left
     * to the view model.
     */
    private fun onNextClicked() {
        viewModel.accept(
            RegistrationViewModel.UiAction.CheckEmail(
                binding.emailEditText.text.toString()
            )
        )
    }
}
