/*
 * Collects the user's name during registration, checks it, stores it in the shared
 * RegistrationViewModel and moves on to the sex screen. StartRegistration is sent each time the
 * view is created, before any input. The Next button trims the text and rejects a blank or
 * non-letter name with a toast. Only a valid name is sent as UpdateName, and then the screen
 * navigates on, passing along the isGoogleAuth flag it received as an argument.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.NameFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.util.extensions.isLettersOnly
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel.UiAction.StartRegistration
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel.UiAction.UpdateName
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
class NameFragment : Hilt_NameFragment(R.layout.name_fragment) {

    private val binding: NameFragmentBinding by viewBinding(CreateMethod.BIND)

    /**
     * Scoped to the activity, so the other registration screens that use activityViewModels see
     * the same state this screen updates.
     */
    private val viewModel by activityViewModels<RegistrationViewModel>()

    private val args: NameFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.accept(StartRegistration)

        binding.nextButton.setOnClickListener {
            // Trimming first turns an input of only spaces into an empty string, which the blank
            // check below then catches.
            val name = binding.nameEditText.text.toString().trim()
            if (name.isBlank()) {
                toast(R.string.error_empty_name)
                return@setOnClickListener
            }
            if (!name.isLettersOnly()) {
                toast(R.string.enter_correct_name)
                return@setOnClickListener
            }
            hideKeyboard()
            viewModel.accept(UpdateName(name))

            findNavController().navigate(
                NameFragmentDirections.actionNameFragmentToSexFragment(args.isGoogleAuth)
            )
        }
    }
}
