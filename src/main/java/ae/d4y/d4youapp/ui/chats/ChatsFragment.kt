package ae.d4y.d4youapp.ui.chats

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ChatsFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragmentWithTabBar
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.recycler.adapter.ClickedSympathy
import ae.d4y.d4youapp.util.recycler.adapter.SympathyAdapter
import ae.d4y.d4youapp.util.recycler.adapter.SympathyViewHoldersType
import ae.d4y.d4youapp.util.recycler.decorations.OffsetItemDecoration
import ae.d4y.d4youapp.viewmodel.ChatsViewModel

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatsFragment : Hilt_ChatsFragment(R.layout.chats_fragment) {

    private val viewModel: ChatsViewModel by viewModels()
    private val binding: ChatsFragmentBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sympathyAdapter = SympathyAdapter()

        if (!checkInternet(requireContext())) {
            findNavController().navigate(ChatsFragmentDirections.actionBottomNavChatToNoInternetConnectionFragment())
        }

        binding.messagesAppBarLayout.adjustWithWindowInsets(true)
        
        binding.sympathyRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = sympathyAdapter
            addItemDecoration(OffsetItemDecoration(0, 0, 10, 10, requireContext()))
        }

        sympathyAdapter.submitList(arrayListOf<SympathyViewHoldersType>(SympathyViewHoldersType.HeaderItem()))

        binding.chatsViewPager.adapter = ChatTabsAdapter(this)

        binding.eventsTextView.setTextColor(android.graphics.Color.parseColor("#8f8f8f"))

        binding.chatsViewPager.isUserInputEnabled = false

        binding.messagesTabButton.setOnClickListener {
            binding.chatsViewPager.setCurrentItem(0)
            onTabSelected(0)
        }
        binding.eventsTabButton.setOnClickListener {
            binding.chatsViewPager.setCurrentItem(1)
            onTabSelected(1)
        }

        binding.sympathiesLabel.setOnClickListener{
            findNavController().navigate(R.id.action_bottom_nav_chat_to_sympathiesFragment)
        }

        sympathyAdapter.itemClicked.observe(viewLifecycleOwner, {
            onSympathyClicked(it)
        })

        sympathyAdapter.notLikedClicked.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_bottom_nav_chat_to_sympathiesFragment)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.countMsg.collect {
                binding.counterTextView.isVisible = it != 0
                binding.counterTextView.text = it.toString()
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.countEvent.collect {
                    binding.counterEventTextView.isVisible = it != 0
                    binding.counterEventTextView.text = it.toString()
                }
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->

                    val viewHolders = arrayListOf<SympathyViewHoldersType>()
                    if (uiState.sympathies.notLikingSympathy.isEmpty()) {
                        viewHolders.add(SympathyViewHoldersType.HeaderItem())
                    } else {
                        viewHolders.add(SympathyViewHoldersType.HeaderItem(uiState.sympathies.notLikingSympathy[0]))
                    }
                    uiState.sympathies.likingSympathy.forEach {
                        viewHolders.add(SympathyViewHoldersType.ContentItems(it))
                    }

                    sympathyAdapter.submitList(viewHolders)

                    when{
                        uiState.sympathies.likingSympathy.isEmpty() -> binding.sympathiesLabel.setText(R.string.no_sympathies)
                        else -> binding.sympathiesLabel.text = String.format(getString(R.string.n_new_sympathies), uiState.sympathies.likingSympathy.size.toString())
                    }
                }
            }

        }
    }

    private fun onTabSelected(pos: Int) {
        val activeColor = requireContext().getColor(R.color.color_on_background)
        val inactiveColor = Color.parseColor("#8f8f8f")

        binding.messagesLabel.setTextColor(
            if (pos == 0) activeColor else inactiveColor
        )
        binding.eventsTextView.setTextColor(
            if (pos == 1) activeColor else inactiveColor
        )
    }

    private fun onSympathyClicked(clickedSympathy: ClickedSympathy) {

        try {
            if (clickedSympathy.isBlurred)  {
                findNavController().navigate(ChatsFragmentDirections.actionBottomNavChatToPromoFragment())
            } else {

                findNavController().navigate(
                    ChatsFragmentDirections.actionBottomNavChatToBottomNavProfile(clickedSympathy.sympathy.id),
                    clickedSympathy.navigationExtras
                )
            }
        } catch (e: IllegalArgumentException) {
            // navigation failures are ignored
        }
    }
    private class ChatTabsAdapter(fragment: ChatsFragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): BaseFragmentWithTabBar {
            return if (position == 0) DialogsFragment() else EventsFragment()
        }

    }
}
