/*
 * Shows the gifts list in a four-column grid and routes user actions through GiftsViewModel rather
 * than acting on them directly. A click from the adapter is sent to the view model as GiftClicked,
 * and the view model's NavGift event then opens the gift dialog. A result from that dialog is sent
 * back as RemoveGift. Each state emitted by the view model replaces the adapter list and sets the
 * loading flag.
 */
package ae.d4y.d4youapp.ui.gifts

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.GiftsFragmentBinding
import ae.d4y.d4youapp.model.ui.GiftUi
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.recycler.adapter.GiftsAdapter
import ae.d4y.d4youapp.viewmodel.GiftsViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftsFragment : Hilt_GiftsFragment(R.layout.gifts_fragment) {

    private val viewModel: GiftsViewModel by viewModels()
    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.gifts_fragment instead of
     * inflating a new one.
     */
    private val binding by viewBinding<GiftsFragmentBinding>(CreateMethod.BIND)

    /**
     * The adapter is created once per fragment instance and attached to the recycler again in each
     * onViewCreated.
     */
    internal val giftsAdapter = GiftsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.giftsAppBarLayout) {
            // Only the top padding of the app bar is adjusted from the window insets.
            adjustWithWindowInsets(adjustPaddingTop = true)
        }

        binding.backImageView.setOnClickListener { findNavController().popBackStack() }

        binding.giftsRecycler.run {
            // The grid always has 4 columns, whatever the screen width.
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = giftsAdapter
        }

        // A click only reports the item to the view model; navigation happens when the view model
        // answers with a NavGift event.
        giftsAdapter.itemClicked.observe(viewLifecycleOwner) { giftItemUi ->
            viewModel.accept(GiftsViewModel.UiAction.GiftClicked(giftItemUi))
        }

        // Collection runs only while the view is at least STARTED and restarts on each start,
        // so the list and loading state are reapplied from the latest state after returning to the
        // screen.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    giftsAdapter.submitList(state.gifts)
                    isLoading = state.isLoading
                }
            }
        }

        viewModel.news.observe(viewLifecycleOwner) { action ->
            when (action) {
                is GiftsViewModel.Event.NavGift -> {
                    // isSelfProfile picks the Gifts or GiftsNotMy screen title for the dialog.
                    onGiftClicked(action.giftUiItemUi, action.isSelfProfile)
                }
            }
        }

        // If the result bundle has no "id", RemoveGift still runs, with an empty string as the id.
        setFragmentResultListener("gift_dialog_result") { _, args ->
            viewModel.accept(
                GiftsViewModel.UiAction.RemoveGift(
                    args.getString("id") ?: ""
                )
            )
        }
    }

    private fun onGiftClicked(giftItemUi: GiftUi, isSelfProfile: Boolean) {
        try {
            findNavController().navigate(
                GiftsFragmentDirections.actionGiftsFragmentToGiftDialog(
                    (if (isSelfProfile) GiftDialog.Companion.Screen.Gifts else GiftDialog.Companion.Screen.GiftsNotMy).title,
                    giftItemUi
                )
            )
        } catch (e: IllegalArgumentException) {
            // The action is unknown to the current destination, e.g. after a repeated click
        }
    }
}
