/*
 * Shows a received gift's image, sender and message in a dialog, reading them from the navigation
 * arguments in GiftDialogArgs. Tapping the sender closes the dialog and opens that sender's
 * profile. The delete button appears only when fromScreen is "Gifts" or "Profile". Confirming a
 * delete sends a DeleteGift action to the view model. Its GiftDeleted event then closes the dialog
 * and publishes the gift id back to the calling screens.
 */
package ae.d4y.d4youapp.ui.gifts

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.GiftDialogBinding
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.util.extensions.toast

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftDialog: Hilt_GiftDialog(R.layout.gift_dialog) {


    private val binding: GiftDialogBinding by viewBinding(CreateMethod.BIND)
    val viewModel: GiftDialogViewModel by viewModels()
    private val args : GiftDialogArgs by navArgs()

    companion object{
        const val GIFT = "gift_dialog_result"
        const val GIFT_PROFILE = "gift_dialog_result-PROFILE"

        // The titles are compared with args.fromScreen as plain strings, so callers must pass
        // exactly one of these titles for the delete check to match.
        enum class Screen(val title:String) { Gifts("Gifts"), GiftsNotMy("GiftsNotMy"), Profile("Profile"), ProfileNotMy("ProfileNotMy") }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        makeBackgroundTransparent()
        val fromScreen = args.fromScreen
        val gift = args.giftUi

        // A null image skips loading and leaves whatever the layout shows by default.
        gift.image?.let {
            binding.giftImage.load(it)
        }
        binding.nameLabel.text = gift.sender
        binding.messageTextView.text = gift.message

        viewModel.news.observe(viewLifecycleOwner) { news ->
            when (news){
                is GiftDialogViewModel.Event.GiftDeleted ->{
                    dismiss()
                    // The same id bundle goes out under both keys, so a listener registered for
                    // either GIFT or GIFT_PROFILE receives the deleted id.
                    setFragmentResult(GIFT, bundleOf("id" to news.giftId))
                    setFragmentResult(GIFT_PROFILE, bundleOf("id" to news.giftId))
                }
                is GiftDialogViewModel.Event.ToastMsg -> toast(news.msg)
            }
        }

        binding.senderLinearLayoutCompat.setOnClickListener {
            // With a null idSender the click does nothing at all, not even dismiss.
            gift.idSender?.let{
                dismiss()
                // If navigate throws IllegalArgumentException it is ignored, so the tap ends with
                // the dialog already dismissed and no profile opened.
                try {
                    findNavController().navigate(GiftDialogDirections.actionGiftDialogToBottomNavProfile(it))
                }catch (e:IllegalArgumentException){}

            }
        }

        // For example "GiftsNotMy" fails both checks and the button collapses, while "Profile"
        // shows it and wires the listener.
        if (fromScreen != Screen.Gifts.title && fromScreen != Screen.Profile.title){
            binding.deleteGift.collapse()
        }else{
            binding.deleteGift.show()
            binding.deleteGift.setOnClickListener {
                // The delete action is sent only from the OK callback, so cancelling the alert
                // leaves the gift untouched.
                requireContext().showAlertDialog(title = "", message = getText(R.string.remove_gitf),
                    okButtonTextId = R.string.yes, okCallback = {
                        viewModel.accept(GiftDialogViewModel.UiAction.DeleteGift(gift))
                    })
            }
        }


    }


}
