/*
 * Collects the registration password, stores it in the registration view model and moves on to the
 * photo step. The isGoogleAuth flag from this screen's navigation arguments is passed unchanged to
 * the photo screen. A blank entry shows an error toast and stops there: nothing is stored and no
 * navigation happens.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PasswordFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordFragment : Hilt_PasswordFragment(R.layout.password_fragment) {

    private val binding by viewBinding<PasswordFragmentBinding>(CreateMethod.BIND)
    /**
     * Scoped to the host activity rather than this fragment, so the stored password outlives this
     * screen and is shared with other fragments in the same activity.
     */
    private val viewModel by activityViewModels<RegistrationViewModel>()
    private val args by navArgs<PasswordFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            nextButton.setOnClickListener {
                // Trimming first means "  abc " is stored as "abc". An entry of only spaces trims
                // to an empty string and is rejected by the blank check.
                val password = passwordEditText.text.toString().trim()
                if(password.isBlank()){
                    toast(R.string.error_empty_password)
                    return@setOnClickListener
                }
                // The password is stored before navigating. The early return above skips both
                // steps, so a blank password is never stored.
                viewModel.accept(RegistrationViewModel.UiAction.UpdatePassword(password))
                findNavController().navigate(
                    PasswordFragmentDirections.actionPasswordFragmentToPhotoFragment(args.isGoogleAuth)
                )
            }
        }
    }
}
