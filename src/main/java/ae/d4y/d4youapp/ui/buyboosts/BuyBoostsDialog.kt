/*
 * Shows a dialog that offers one boost for purchase. It collects the view model's state flow to
 * fill the purchase group and switch its loading mode, and it observes one-off events to close the
 * dialog, show a toast or play a boost animation. It also observes a loader flag to show or hide a
 * progress spinner. On a purchase click, the id of the item the user last picked is sent to the
 * view model together with the hosting MainActivity.
 */
package ae.d4y.d4youapp.ui.buyboosts

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.BuyBoostsDialogBinding
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.extensions.buildFadeNavOptions
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent
import ae.d4y.d4youapp.util.extensions.resize
import ae.d4y.d4youapp.util.extensions.toast
import ae.d4y.d4youapp.view.PurchaseViewItem
import ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BuyBoostsDialog : Hilt_BuyBoostsDialog(R.layout.buy_boosts_dialog) {

    private val binding by viewBinding(BuyBoostsDialogBinding::bind)

    private val viewModel by viewModels<BoostsLimitViewModel>()

    private var isLoading = false
    private val args by navArgs<BuyBoostsDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        makeBackgroundTransparent()
        resize()
        hideBugActivityLoading()
        binding.purchaseGroup.recolorBackground(requireContext().getColor(R.color.color_background))
        // When the dialog opens without the button-click flag, the boost-limit title replaces the
        // layout's title. Otherwise the layout's own title stays.
        if (args.isButtonClicked.not())
            binding.promoItemTitle.text = getText(R.string.boosts_limit)
        // State is collected in the fragment's lifecycleScope, not the view's. For bottomText
        // "abc,de" the result is "abc" plus 'e', which gives "abce".
        viewModel.state
            .onEach { state ->
                state.boost?.let { boost ->
                    binding.purchaseGroup.setItem(
                        PurchaseViewItem(
                            id = boost.productId,
                            topText = boost.topText,
                            middleText = requireContext().getString(boost.middleText),
                            // text before the first comma, followed by the last character of the text
                            bottomText = boost.bottomText.substringBefore(',').plus(
                                boost.bottomText[boost.bottomText.length - 1]
                            )
                        )
                    )
                }
                // The group stays in loading mode until a state carries a boost. A null boost
                // turns loading back on.
                setLoading(state.boost == null)

                // Both click listeners are set again on every state emission, and each new
                // listener replaces the previous one.
                binding.purchase.setOnClickListener {
                    onPurchaseClicked()
                }

                binding.buyBoostsDialogNotButton.setOnClickListener {
                    findNavController().popBackStack()
                }
            }
            .launchIn(lifecycleScope)
        viewModel.news.observe(viewLifecycleOwner) {
            // The when covers the three event kinds handled here.
            when (it) {
                is BoostsLimitViewModel.Event.NavBack -> findNavController().popBackStack()
                is BoostsLimitViewModel.Event.ToastMsg -> toast(it.msg)
                BoostsLimitViewModel.Event.PlayBoostAnimation -> navigateToAnimation()
            }
        }
        viewModel.loader.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressCircular.visibility = View.VISIBLE
            } else {
                binding.progressCircular.visibility = View.GONE
            }

        }
    }

    private fun onPurchaseClicked() {
        // If the user has not picked an item yet, the click does nothing.
        val item = binding.purchaseGroup.lastClickedItem ?: return
        // The cast throws ClassCastException if the host activity is not MainActivity. The
        // purchase action carries that activity instance.
        val activity = requireActivity() as MainActivity
        val productId = item.id
        viewModel.accept(BoostsLimitViewModel.UiAction.PurchaseClicked(activity, productId))
    }

    private fun navigateToAnimation() {
        findNavController().navigate(
            BuyBoostsDialogDirections.boostsToAnimation(),
            buildFadeNavOptions()
        )
    }

    /**
     * Keeps the local flag and the purchase group's loading mode in step.
     */
    private fun setLoading(value: Boolean) {
        isLoading = value
        binding.purchaseGroup.isLoading = value
    }

    private fun hideBugActivityLoading() {
        val act = requireActivity()
        // Unlike the purchase path, this checks the type instead of casting, so another host
        // activity is simply skipped.
        if (act is MainActivity)
            act.hideLoading()
    }
}
