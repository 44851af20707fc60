/*
 * Shows the user's sympathies in a vertical list fed by the view model's state stream, with a
 * toolbar back arrow that pops the back stack. Each state emission replaces the adapter's list,
 * and the progress bar is hidden once a non-empty list arrives. Taps come back through the
 * adapter's itemClicked stream. A blurred entry opens the promo screen, and any other entry opens
 * the profile screen with the sympathy's id and the item's navigation extras.
 */
package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.SympathiesFragmentBinding
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.viewmodel.SympathiesViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SympathiesFragment : Hilt_SympathiesFragment(R.layout.sympathies_fragment) {

    private val binding: SympathiesFragmentBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: SympathiesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sympathiesAdapter = SympathysListAdapter()

        binding.toolbar.root.adjustWithWindowInsets(adjustMarginTop = true)
        binding.toolbar.leftImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbar.adjust(R.string.sympathies, R.drawable.ic_arrow_left)

        binding.sympathiesRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = sympathiesAdapter
        }
        // Observing with the view's lifecycle owner stops click delivery once the view is
        // destroyed.
        sympathiesAdapter.itemClicked.observe(viewLifecycleOwner) { onSympathyClicked(it) }

        val state = viewModel.state
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on each
            // return to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { sympathiesState ->
                    sympathiesAdapter.submitList(sympathiesState.sympathies)

                    // An empty list leaves the progress bar showing.
                    if (sympathiesState.sympathies.isNotEmpty()) {
                        binding.progressBar.hide()
                    }
                }
            }
        }
    }

    private fun onSympathyClicked(clickedSympathy: ClickedSympathy) {
        // navigate throws IllegalArgumentException when the current destination has no such
        // action, for example when a second tap arrives after the first has already left this
        // screen; the catch drops that tap.
        try {
            if (clickedSympathy.isBlurred) {
                findNavController().navigate(SympathiesFragmentDirections.actionSympathiesFragmentToPromoFragment())
            } else {
                // The extras carry the clicked item's views into the profile transition.
                findNavController().navigate(
                    SympathiesFragmentDirections.actionSympathiesFragmentToBottomNavProfile(clickedSympathy.sympathy.id),
                    clickedSympathy.navigationExtras
                )
            }
        } catch (illegalException: java.lang.IllegalArgumentException) {
            return
        }
    }
}
