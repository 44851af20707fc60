/*
 * Bottom sheet that shows a gift's image and name from its navigation arguments and sends a
 * purchase request to the view model when the button is tapped. Tapping puts the button into
 * loading, and the collector on the view model's state flow clears it for the three states it
 * handles, leaving it unchanged for any other state. A completed purchase shows a toast and closes
 * the sheet, while NotEnough tries to open the credits screen.
 */
package ae.d4y.d4youapp.ui.sendpurchasegift

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.databinding.SendPurchaseGiftFragmentBinding
import ae.d4y.d4youapp.ui.BaseBottomSheet
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SendPurchaseGift : Hilt_SendPurchaseGift(R.layout.send_purchase_gift_fragment) {

    @Inject
    lateinit var promoRepository: PromoRepository

    private val binding by viewBinding(SendPurchaseGiftFragmentBinding::bind)
    private val args by navArgs<SendPurchaseGiftArgs>()
    private val viewModel: SendPurchaseGiftViewModel by viewModels<SendPurchaseGiftViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.giftImage.load(args.data.giftUrl)
        binding.nameLabel.text = args.data.name

        binding.purchaseGiftButton.setOnClickListener {
            binding.purchaseGiftButton.isLoading = true
            // The switch value is inverted before sending, so a checked switch passes false as the
            // second argument.
            viewModel.accept(
                SendPurchaseGiftViewModel.UiAction.Send(
                    args.data,
                    !binding.allowCommentsSwitch.isChecked,
                    binding.textTextInputEditText.text.toString()
                )
            )
        }

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and starts again when the view is recreated.
        viewModel.state.onEach { state ->
            when (state) {
                SendPurchaseGiftViewModel.State.Ready -> {
                    // Ready restores the button label by formatting the price from the arguments
                    // into the string resource.
                    binding.purchaseGiftButton.setText(
                        getString(R.string.purchase_gift_with_price, args.data.price))
                    binding.purchaseGiftButton.isLoading = false
                }
                SendPurchaseGiftViewModel.State.Purchased -> {
                    binding.purchaseGiftButton.isLoading = false
                    toast(R.string.gift_purchased)
                    // Popping the back stack closes this sheet after the toast.
                    findNavController().popBackStack()
                }
                SendPurchaseGiftViewModel.State.NotEnough -> {
                    binding.purchaseGiftButton.isLoading = false
                    // The action may be unknown to the current destination
                    try {
                        // If navigate throws IllegalArgumentException, it is caught and nothing
                        // else happens, so the sheet stays open with the button out of loading.
                        findNavController().navigate(
                            SendPurchaseGiftDirections.actionSendPurchaseGiftToCreditsFragment()
                        )
                    } catch (e: IllegalArgumentException) {
                    }
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
