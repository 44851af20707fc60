/*
 * Shows the blocked-users list and lets the user unblock someone or open their profile. Row taps
 * go through adapter callbacks: one sends a DeleteFromList action with the row's uid to the view
 * model, the other navigates to the profile screen with that uid as a Long. Display flows the
 * other way, from the view model's state flow into the adapter's submitList. The adapter must be
 * set before collection starts.
 */
package ae.d4y.d4youapp.ui.blacklist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.BlacklistFragmentBinding
import ae.d4y.d4youapp.viewmodel.BlackListViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlackListFragment : Hilt_BlackListFragment(R.layout.blacklist_fragment) {

    private val viewModel by viewModels<BlackListViewModel>()

    private val binding by viewBinding<BlacklistFragmentBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener { back() }
        // The two lambdas receive the tapped row item, and both use only its uid.
        binding.list.adapter = BlackListAdapter(addBlockClick = {
            viewModel.accept(BlackListViewModel.UiAction.DeleteFromList(it.uid))
        }, onProfileClick = {
            findNavController().navigate(
                BlackListFragmentDirections.actionBlackListFragmentToBottomNavProfile(it.uid.toLong())
            )
        })
        val items = viewModel.state
        // Resubmit the black list on every state update while the fragment is started
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The cast holds only because the adapter was assigned above, before this
                // collector is launched.
                items.collect { state ->
                    (binding.list.adapter as BlackListAdapter).submitList(state.blackList)
                }
            }
        }


    }

}
