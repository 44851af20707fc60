/*
 * Lets the user pick one of three promo views, with the left one selected at start, and reacts to
 * one-off events from BoostsLimitViewModel. Both the cancel button and the NavBack event pop the
 * navigation back stack, and ToastMsg shows its text. State is collected in lifecycleScope, while
 * events are observed against the view lifecycle.
 */
package ae.d4y.d4youapp.ui.boostslimit

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.BoostsLimitDialogBinding
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent
import ae.d4y.d4youapp.util.extensions.toast
import ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BoostsLimitDialog : Hilt_BoostsLimitDialog(R.layout.boosts_limit_dialog) {
    private val binding by viewBinding(BoostsLimitDialogBinding::bind)
    private val viewModel: BoostsLimitViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        makeBackgroundTransparent()

        binding.cancelButton.setOnClickListener { findNavController().popBackStack() }
        // Each listener checks its own view and clears the other two, so exactly one stays
        // checked. Adding another promo view means clearing it in all of these listeners.
        binding.leftPromoView.setOnClickListener {
            binding.rightPromoView.isChecked = false
            binding.leftPromoView.isChecked = true
            binding.centerPromoView.isChecked = false
        }
        binding.centerPromoView.setOnClickListener {
            binding.rightPromoView.isChecked = false
            binding.leftPromoView.isChecked = false
            binding.centerPromoView.isChecked = true
        }
        binding.rightPromoView.setOnClickListener {
            binding.rightPromoView.isChecked = true
            binding.leftPromoView.isChecked = false
            binding.centerPromoView.isChecked = false
        }
        // Setting isChecked in code does not run the click listeners, so the other views keep
        // their initial state.
        binding.leftPromoView.isChecked = true


        viewModel.state.onEach { state ->
        }.launchIn(lifecycleScope)

        // Because news is observed with viewLifecycleOwner, events stop arriving once the view is
        // destroyed.
        viewModel.news.observe(viewLifecycleOwner) { event: BoostsLimitViewModel.Event ->
            when (event) {
                BoostsLimitViewModel.Event.NavBack -> findNavController().popBackStack()
                is BoostsLimitViewModel.Event.ToastMsg -> toast(event.msg)
                BoostsLimitViewModel.Event.PlayBoostAnimation -> {
                }
            }
        }
    }
}
