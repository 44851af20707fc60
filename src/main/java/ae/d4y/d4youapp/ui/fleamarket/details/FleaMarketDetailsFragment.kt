/*
 * Shows one flea market ad: its title line, description, phone, image gallery and an
 * owner-dependent action menu, all drawn from the view model's state and images flows. The screen
 * sends every user action (image pick, phone reveal, delete, complaint) to the view model as a
 * UiAction and redraws when the flows emit again. One-off results come back through the news
 * LiveData, which closes the screen after a delete or confirms a complaint. Sharing, dialing,
 * chatting and editing read the current state value at click time, so they use whatever ad is
 * loaded at that moment.
 */
package ae.d4y.d4youapp.ui.fleamarket.details

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FleaMarketDetailsFragmentBinding
import ae.d4y.d4youapp.model.domain.FleaMarketType
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.launchWhenStart
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.viewmodel.FleaMarketDetailsViewModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import androidx.annotation.MenuRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FleaMarketDetailsFragment :
    Hilt_FleaMarketDetailsFragment(R.layout.flea_market_details_fragment) {

    /**
     * Scoped to this fragment, so the ad state lasts across view recreation but not past the
     * fragment itself.
     */
    private val viewModel: FleaMarketDetailsViewModel by viewModels()
    /**
     * Binds lazily to the layout passed to the superclass constructor.
     */
    private val binding: FleaMarketDetailsFragmentBinding by viewBinding()
    companion object {

        // Base of the share link; the ad id is appended to it on share.
        const val POST_URL = "https://marketplace.example/fleamarket/"

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImageView.setOnClickListener { back() }
        binding.layoutManagerImageView.setOnClickListener {
            // The link is read from state when the click happens, not when the listener is set.
            requireContext().sendShareIntent(
                "$POST_URL${viewModel.state.value.ad?.id}"
            )
        }
        // Picking a thumbnail only reports it; the main image changes when the images flow emits
        // again with the new selection.
        binding.recyclerView.adapter = FleaMarketDetailsAdapter { image ->
            viewModel.accept(FleaMarketDetailsViewModel.UiAction.SelectImage(image))
        }
        // Collected through the view lifecycle, so no view is touched after the view is destroyed.
        // Example title: an ad "Lamp" priced 20 in EUR shows "Lamp, 20 EUR".
        viewModel.state.onEach { state ->
            binding.title.text =
                "${state.ad?.title}, ${state.ad?.price} ${state.ad?.currency}"
            binding.description.text = state.ad?.descriptor
            binding.phoneNumber.text = state.ad?.phone
            // Once the phone is revealed, that state wins over the ownership rules below, so the
            // number stays visible when the state emits again.
            if (state.isShowPhone) {
                binding.nextButton.hide()
                binding.phoneNumber.show()
            } else {
                // On the user's own ad, both the reveal button and the write button are hidden.
                binding.nextButton.isVisible = !state.isSelfAdd
                binding.writeButton.isGone = state.isSelfAdd
            }
        }.launchWhenStart(viewLifecycleOwner.lifecycle)
        viewModel.images.onEach { imgs ->
            imgs?.forEach { image ->
                if (image.isSelected) {
                    // Every selected image is loaded in list order, so if more than one is
                    // selected the last one ends up shown.
                    binding.mainImage.load(image.image)
                }
            }
            (binding.recyclerView.adapter as FleaMarketDetailsAdapter).submitList(imgs)
        }.launchWhenStart(viewLifecycleOwner.lifecycle)
        binding.nextButton.setOnClickListener {
            // The UI changes at once; the action below records the reveal in state so later
            // emissions keep the number shown.
            binding.nextButton.hide()
            binding.phoneNumber.show()
            viewModel.accept(FleaMarketDetailsViewModel.UiAction.SetShowPhone)
        }
        binding.phoneNumber.setOnClickListener {
            // With no phone, the dialer opens with an empty "tel:" number.
            makeCall(viewModel.state.value.ad?.phone ?: "")
        }
        binding.writeButton.setOnClickListener {
            // Nothing happens until the ad and its userId are loaded; marketId falls back to -1 if
            // the ad is missing.
            viewModel.state.value.ad?.userId?.let {
                findNavController().navigate(
                    FleaMarketDetailsFragmentDirections.actionFleaMarketDetailsFragmentToChatFragment(
                        it.toLong(),
                        isFleaMerket = true,
                        marketId = viewModel.state.value.ad?.id ?: -1
                    )
                )
            }
        }
        binding.fakeToolbar.findViewById<AppCompatImageView>(R.id.moreImageView).setOnClickListener {
            // Owners get the edit/delete menu; everyone else gets the menu that holds complaint.
            if (viewModel.state.value.isSelfAdd)
                showMenu(it, R.menu.flea_market_my_ad)
            else
                showMenu(it, R.menu.flea_market_not_my_ad)
        }
        viewModel.news.observe(viewLifecycleOwner){
            when(it) {
                FleaMarketDetailsViewModel.Event.Deleted -> {
                    // Sends an empty "update" result so the screen listening for that key can
                    // reload, then leaves.
                    setFragmentResult("update", Bundle())
                    back()
                }
                is FleaMarketDetailsViewModel.Event.Toast -> {
                }
                FleaMarketDetailsViewModel.Event.Complaint ->
                    Toast.makeText(requireContext(), R.string.post_complainted, Toast.LENGTH_SHORT)
                        .show()
            }
        }
    }

    /**
     * Builds a popup for the chosen menu and maps each item to navigation or a view model action.
     */
    private fun showMenu(v: View, @MenuRes menuRes: Int) {
        PopupMenu(requireContext(), v).apply {
            menuInflater.inflate(menuRes, this.menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.edit -> { viewModel.state.value.ad?.let {
                        // Opens the create screen prefilled from the loaded ad, with the type sent
                        // as its enum ordinal and adId marking it as an edit.
                        findNavController().navigate(
                            FleaMarketDetailsFragmentDirections.actionFleaMarketDetailsFragmentToFleaMarketCreateAdFragment(
                                FleaMarketType.RENT,
                                catId = it.catId,
                                data = CreateFleaMarketModel(
                                    it.title,
                                    it.descriptor,
                                    it.price,
                                    phone = it.phone ?: "",
                                    type = it.type.ordinal,
                                    catId = it.catId,
                                    address = it.address,
                                    photosDataBackand = it.images
                                ),
                                adId = it.id.toLong(),
                            )
                        )
                    } }
                    R.id.delete -> { viewModel.accept(FleaMarketDetailsViewModel.UiAction.DelAd) }
                    R.id.complaint -> {
                        // The complaint is only sent if the user confirms the dialog.
                        requireContext().showAlertDialog(
                            title = getText(R.string.complaint),
                            message = getText(R.string.shure_complaint),
                            okCallback = {viewModel.accept(FleaMarketDetailsViewModel.UiAction.Complaint)}
                        )
                    }
                    else -> return@setOnMenuItemClickListener false
                }
                // Tells the popup the click was handled; unknown items return false above.
                return@setOnMenuItemClickListener true
            }
        }.show()
    }


    private fun makeCall(mob: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$mob")
        requireContext().startActivity(intent)
    }
}
