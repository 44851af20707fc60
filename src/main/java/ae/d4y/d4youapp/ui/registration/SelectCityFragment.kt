/*
 * Registration step where the user picks a country, then a city from suggestions fetched as they
 * type, before moving on. Lists come from a RegistrationViewModel shared with the activity: picks
 * and typed text go to it as UiAction values, and its countryList and cityList flows are collected
 * while the view is at least STARTED to rebuild the dropdown adapters. Next only proceeds once the
 * view model's state holds a selected city, then routes by the isGoogleAuth navigation argument.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.SelectCityFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectCityFragment : Hilt_SelectCityFragment(R.layout.select_city_fragment) {

    private val binding: SelectCityFragmentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the activity, so the same instance and its selections are seen by other fragments
     * of that activity.
     */
    private val viewModel: RegistrationViewModel by activityViewModels()
    private val args: SelectCityFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!checkInternet(requireContext())) {
            findNavController().navigate(
                SelectCityFragmentDirections.actionSelectCityFragmentToNoInternetConnectionFragment2()
            )
        }
        viewModel.getCountry()
        binding.nextButton.setOnClickListener { nextButtonClick() }

        binding.countryAutoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position).toString()
            // Clearing the city text when the country changes also fires afterTextChanged below,
            // which requests a city list for an empty string.
            binding.cityAutoCompleteTextView.setText(null)
            binding.cityAutoCompleteTextView.setSelection(binding.cityAutoCompleteTextView.length())
            viewModel.accept(RegistrationViewModel.UiAction.SetCountryList(item))
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, rebuilding the adapter each time.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.countryList.collect { countries ->
                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        countries.map { it.name }
                    )
                    binding.countryAutoCompleteTextView.setAdapter(adapter)
                }

            }
        }

        binding.cityAutoCompleteTextView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every change, including programmatic ones such as setText(null) and the
                // text filled in when a suggestion is clicked.
                viewModel.accept(RegistrationViewModel.UiAction.GetCityList(s.toString()))
            }

        })

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cityList.collect { cities ->
                    // Skip refreshing the dropdown when the only suggestion is exactly what was typed
                    if (cities.getOrNull(0)?.name != binding.cityAutoCompleteTextView.text.toString() || cities.size != 1) {
                        // Example: with the field reading "Dubai", a list of just ["Dubai"] is
                        // skipped, while ["Dubai", "Dubai Marina"] is shown; an empty list still
                        // sets an empty adapter and calls showDropDown.
                        val adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_dropdown_item_1line,
                            cities.map { it.name }
                        )
                        binding.cityAutoCompleteTextView.setAdapter(adapter)
                        binding.cityAutoCompleteTextView.showDropDown()
                    }
                }
            }
        }

        binding.cityAutoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position).toString()
            // Only a dropdown pick records the city; typing a matching name without choosing it
            // leaves selectedCity unchanged.
            viewModel.accept(RegistrationViewModel.UiAction.SetCity(item))

        }


    }

    private fun nextButtonClick() {
        // With no city chosen the click does nothing and gives no feedback.
        if (viewModel.state.value.selectedCity == null) return
        // isGoogleAuth is passed on unchanged to whichever destination is chosen.
        if (args.isGoogleAuth)
            findNavController().navigate(SelectCityFragmentDirections.actionSelectCityFragmentToPhotoFragment(args.isGoogleAuth))
        else
            findNavController().navigate(SelectCityFragmentDirections.actionSelectCityFragmentToEmailFragment(args.isGoogleAuth))

    }
}
