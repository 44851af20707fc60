/*
 * Shows three credit packs as a single-choice group and forwards a purchase of the chosen pack to
 * CreditsViewModel. onViewCreated wires the click listeners so that one PurchaseView is checked at
 * a time, starting with the 650 pack. It also binds the view model's state flow, events and loader
 * to the views for the view lifecycle. When the purchase button is tapped, the checked pack picks
 * one onPurchase method. That method reads the current state and sends a PurchaseClicked action
 * only when the state is Loaded.
 */
package ae.d4y.d4youapp.ui.credits

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.CreditsFragmentBinding
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.view.PurchaseView
import ae.d4y.d4youapp.viewmodel.CreditsViewModel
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
class CreditsFragment : Hilt_CreditsFragment(R.layout.credits_fragment) {

    /**
     * Scoped to the fragment by viewModels(), so it survives view recreation, while binding is
     * tied to the current view.
     */
    private val viewModel: CreditsViewModel by viewModels()

    internal val binding by viewBinding(CreditsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the view model to be created before the views are wired up
        viewModel
        listOf(
            binding.credits100,
            binding.credits650,
            binding.credits1350,
        ).forEach {
            it.setBottomTextFont(R.font.roboto_bold)
        }

        // Each listener checks its own view and unchecks the other two, which gives radio-button
        // behaviour across the three PurchaseViews.
        binding.credits100.setOnClickListener {
            binding.credits100.setChecked(true)
            binding.credits650.setChecked(false)
            binding.credits1350.setChecked(false)
        }

        binding.credits650.setOnClickListener {
            binding.credits100.setChecked(false)
            binding.credits650.setChecked(true)
            binding.credits1350.setChecked(false)
        }

        binding.credits1350.setOnClickListener {
            binding.credits100.setChecked(false)
            binding.credits650.setChecked(false)
            binding.credits1350.setChecked(true)
        }

        // Sets the default selection; with nothing checked, the purchase button would match no
        // branch.
        binding.credits650.setChecked(true)

        binding.purchaseCreditsButton.setOnClickListener {
            // There is no else branch, so a tap with no pack checked does nothing.
            when {
            binding.credits100.isChecked -> {
                onPurchase100()
            }
            binding.credits650.isChecked -> {
                onPurchase650()
            }
            binding.credits1350.isChecked -> {
                onPurchase1350()
            }
        }}

        // Collection runs on the view lifecycle scope, so it stops when the view is destroyed and
        // binding is not touched afterwards; Loading leaves the views unchanged.
        viewModel.state.onEach { state ->
            if (state == CreditsViewModel.State.Loading) {
            } else if (state is CreditsViewModel.State.Loaded) {
                binding.credits100.bind(state.credits100)
                binding.credits650.bind(state.credits650)
                binding.credits1350.bind(state.credits1350)
                binding.creditsTextView.setText(state.afik.toString())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // NavBack pops this screen off the back stack, and ToastMsg shows its message.
        viewModel.news.observe(this.viewLifecycleOwner) { event ->
            if (event == CreditsViewModel.Event.NavBack) {
                findNavController().popBackStack()
            } else if (event is CreditsViewModel.Event.ToastMsg) {
                toast(event.msg)
            }
        }

        viewModel.loader.observe(this.viewLifecycleOwner) { loading ->
            if (loading) {
                binding.progressCircular.setVisibility(View.VISIBLE)
            } else {
                binding.progressCircular.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Reads state.value at tap time, and a tap during Loading is dropped. creditsToAdd is parsed
     * from the displayed top text, so "1350" gives 1350 and non-numeric text gives 0.
     */
    private fun onPurchase1350() {
        val loadedState = viewModel.state.value
        if (loadedState is CreditsViewModel.State.Loaded) {
            val credits = loadedState.credits1350
            val productId = credits.productId
            val activity = requireActivity()
            val creditsToAdd = credits.topText.toIntOrNull() ?: 0

            viewModel.accept(CreditsViewModel.UiAction.PurchaseClicked(
                activity as MainActivity,
                productId,
                creditsToAdd,
            ))
        }
    }

    /**
     * Same flow as onPurchase1350, using the 650 pack.
     */
    private fun onPurchase650() {
        val loadedState = viewModel.state.value
        if (loadedState is CreditsViewModel.State.Loaded) {
            val credits = loadedState.credits650
            val productId = credits.productId
            val activity = requireActivity()
            val creditsToAdd = credits.topText.toIntOrNull() ?: 0

            viewModel.accept(CreditsViewModel.UiAction.PurchaseClicked(
                activity as MainActivity,
                productId,
                creditsToAdd,
            ))
        }
    }

    /**
     * Same flow, using the 100 pack.
     */
    private fun onPurchase100() {
        val loadedState = viewModel.state.value
        if (loadedState is CreditsViewModel.State.Loaded) {
            val credits = loadedState.credits100
            val productId = credits.productId
            val activity = requireActivity()
            val creditsToAdd = credits.topText.toIntOrNull() ?: 0

            viewModel.accept(CreditsViewModel.UiAction.PurchaseClicked(
                activity as MainActivity,
                productId,
                creditsToAdd,
            ))
        }
    }

    /**
     * Copies a pack's three strings onto the view; the top text set here is what the onPurchase
     * methods later parse as the credit amount.
     */
    private fun PurchaseView.bind(creditsPurchaseUi: CreditsViewModel.State.CreditsPurchaseUi) {
        setTopText(creditsPurchaseUi.topText)
        setMiddleText(creditsPurchaseUi.middleText)
        setBottomText(creditsPurchaseUi.bottomText)
    }
}
