/*
 * Lets the user pick a gender during registration. Tapping the male or female image records that
 * choice in the activity-scoped RegistrationViewModel and then opens the birth screen. The next
 * button opens the birth screen without recording anything. In every case the isGoogleAuth
 * argument this screen received is passed on unchanged.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.databinding.SexFragmentBinding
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
class SexFragment : Hilt_SexFragment(R.layout.sex_fragment) {

    private val binding: SexFragmentBinding by viewBinding(CreateMethod.BIND)

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity and is not dropped when this fragment goes away.
     */
    private val viewModel: RegistrationViewModel by activityViewModels()

    private val args : SexFragmentArgs by  navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Skips the gender update, so whatever gender the view model already holds stays as it is.
        binding.nextButton.setOnClickListener {
            navigateToBirthScreen()
        }

        binding.maleImageView.setOnClickListener {
            // The gender is sent before navigating, so the shared view model is updated before the
            // birth screen opens.
            viewModel.accept(RegistrationViewModel.UiAction.UpdateGender(Gender.MALE))

            navigateToBirthScreen()
        }

        binding.femaleImageView.setOnClickListener {
            viewModel.accept(RegistrationViewModel.UiAction.UpdateGender(Gender.FEMALE))

            navigateToBirthScreen()
        }
    }

    /**
     * Forwards this screen's own isGoogleAuth to the birth screen; for example, true in gives true
     * out.
     */
    private fun navigateToBirthScreen() = findNavController().navigate(SexFragmentDirections.actionSexFragmentToBirthFragment(args.isGoogleAuth))

}
