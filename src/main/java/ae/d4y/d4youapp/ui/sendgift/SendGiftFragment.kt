/*
 * Shows a list of gifts for a recipient and lets the user pick one to send. The adapter renders
 * gift groups that each nest gift items, plus headers, and gets its items from the view model's
 * state flow, which this fragment collects while the view is started. A loading state sets the
 * loading flag, a loaded state replaces the adapter's items, and an error state leaves the screen.
 * Tapping a gift combines the recipient from this fragment's navigation arguments with the gift's
 * details and navigates to the purchase screen.
 */
package ae.d4y.d4youapp.ui.sendgift

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.SendGiftFragmentBinding
import ae.d4y.d4youapp.ui.sendpurchasegift.SendGiftArgs
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.viewmodel.SendGiftViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SendGiftFragment : Hilt_SendGiftFragment(R.layout.send_gift_fragment) {
    private val binding: SendGiftFragmentBinding by viewBinding(SendGiftFragmentBinding::bind)
    private val viewModel: SendGiftViewModel by viewModels()
    private val args: SendGiftFragmentArgs by navArgs()

    /**
     * The adapter is built once per fragment instance and attached to the recycler again each time
     * the view is created; taps on gifts inside a group reach onGiftClicked through the nested
     * renderer.
     */
    private val giftsAdapter = RendererRecyclerViewAdapter().apply {
        registerViewFinder { DefaultViewFinder(it) }
        registerRenderer(
            GiftGroupRenderer().registerRenderer(
                GiftRenderer { giftItem -> onGiftClicked(giftItem) }
            )
        )
        registerRenderer(GiftHeaderRenderer())
        setDiffCallback(GiftDiff())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.root.adjustWithWindowInsets(true)
        binding.toolbar.adjust(R.string.gift_categories, R.drawable.ic_arrow_left)
        binding.toolbar.leftImageView.setOnClickListener { back() }
        binding.giftsCompositeRecycler.adapter = giftsAdapter
        binding.giftsCompositeRecycler.layoutManager = LinearLayoutManager(requireContext())

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled when it stops,
            // and starts again when the view returns to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        SendGiftViewModel.State.Loading -> {
                            isLoading = true
                        }
                        is SendGiftViewModel.State.Loaded -> {
                            isLoading = false
                            giftsAdapter.setItems(state.data)
                        }
                        SendGiftViewModel.State.Error -> {
                            back()
                        }
                    }
                }
            }
        }
    }

    private fun onGiftClicked(giftItem: GiftItem) {
        // The recipient name and id come from this screen's arguments, while the gift id, image
        // URL and credits come from the tapped item.
        val action = SendGiftFragmentDirections.actionSendGiftFragmentToSendPurchaseGift(
            SendGiftArgs(
                args.userName,
                args.userId,
                giftItem.id,
                giftItem.imageUrl,
                giftItem.credits,
            )
        )
        findNavController().navigate(action)
    }
}
