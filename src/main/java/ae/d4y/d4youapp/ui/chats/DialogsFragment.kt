/*
 * Shows the chat dialogs as a paged list. Clicks and swipe-deletes go to DialogsViewModel as
 * UiActions, and the Events it emits through news drive navigation, refreshes and the undo
 * snackbar. Paging data from viewModel.dialogs is collected while the view is started and
 * submitted to ChatItemsAdapter. Every countMsg emission, every Refresh event and every resume
 * calls refresh() on the adapter. A SwipeSnackbar event's snackbar decides on dismissal between
 * CancelSwipe and SwipeDialogConfirm for the same position.
 */
package ae.d4y.d4youapp.ui.chats

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.DialogsFragmentBinding
import ae.d4y.d4youapp.model.ui.ChatItemUi
import ae.d4y.d4youapp.ui.friendlist.ListLoadStateAdapter
import ae.d4y.d4youapp.util.extensions.buildFadeNavOptions
import ae.d4y.d4youapp.util.recycler.adapter.ChatItemsAdapter
import ae.d4y.d4youapp.viewmodel.DialogsViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DialogsFragment: Hilt_DialogsFragment(R.layout.dialogs_fragment) {
    private val viewModel : DialogsViewModel by viewModels()
    private val binding: DialogsFragmentBinding by viewBinding()
    /**
     * Built once per fragment instance, so it outlives view recreation; its itemClicked LiveData
     * is observed with viewLifecycleOwner, so observers from old views are removed.
     */
    private val chatsAdapter = ChatItemsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatsAdapter.itemClicked.observe(viewLifecycleOwner){ chatItemUi ->
            viewModel.accept(DialogsViewModel.UiAction.ChatClicked(chatItemUi))
        }
        binding.chatsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.chatsRecycler.adapter = chatsAdapter

        // The swipe callback receives the row's adapter position, which onDialogSwiped turns into
        // a buddyId.
        ItemTouchHelper(SwipeToDelete(::onDialogSwiped)).attachToRecyclerView(binding.chatsRecycler)

        // With no item animator, rows replaced by a refresh or swipe change in place without
        // change animations.
        binding.chatsRecycler.itemAnimator = null

        val dialogs = viewModel.dialogs

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dialogs.collect {
                    // submitData suspends while the submitted data is in use, so it runs in its
                    // own coroutine and the collector can keep taking newer PagingData.
                    lifecycleScope.launch {
                        chatsAdapter.submitData(it)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.countMsg.collect {
                chatsAdapter.refresh()
            }
        }

        // Replaces the plain adapter set earlier with one that adds load-state rows above and
        // below the list; their retry reloads the failed page.
        binding.chatsRecycler.adapter =
            chatsAdapter.withLoadStateHeaderAndFooter(
                ListLoadStateAdapter(chatsAdapter::retry),
                ListLoadStateAdapter(chatsAdapter::retry)
            )

        viewModel.news.observe(viewLifecycleOwner){ event ->
            when(event){
                is DialogsViewModel.Event.NavBack -> back()
                is DialogsViewModel.Event.SwipeSnackbar -> {
                    val myTransientBottomBar = Snackbar.make(binding.root, getString(R.string.undo_delete_dialog, event.dialogName), Snackbar.LENGTH_LONG)
                        val listener = object : BaseTransientBottomBar.BaseCallback<Snackbar>(){
                            override fun onDismissed(transientBottomBar: Snackbar?, dismissEvent: Int) {
                                // Only a tap on Undo cancels the delete; a timeout, a swipe-away
                                // or replacement by a newer snackbar confirms it.
                                if (dismissEvent ==  BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
                                    viewModel.accept(DialogsViewModel.UiAction.CancelSwipe(event.position))
                                else viewModel.accept(DialogsViewModel.UiAction.SwipeDialogConfirm(event.position))
                            }
                        }
                        myTransientBottomBar
                            .setAction(getString(R.string.undo)) {}
                            .setDuration(5000)
                            .addCallback(listener)
                            .show()
                }
                is DialogsViewModel.Event.NavChat -> onChatClicked(event.chatUiItemUi)
                is DialogsViewModel.Event.Refresh -> chatsAdapter.refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list from the first page on each resume, including after returning from a
        // chat.
        chatsAdapter.refresh()
    }

    private fun onChatClicked(chatItemUi: ChatItemUi){
        findNavController().navigate(ChatsFragmentDirections.actionBottomNavChatToChatFragment(chatItemUi.buddyId,chatItemUi.avatarUrl,chatItemUi.name, null), buildFadeNavOptions())
    }

    fun onDialogSwiped(adapterPosition: Int){
        // getOrNull yields null for an out-of-range position or an unloaded placeholder, and then
        // -1 is sent as the buddyId.
        viewModel.accept(DialogsViewModel.UiAction.SwipeDialog(chatsAdapter.snapshot().getOrNull(adapterPosition)?.buddyId ?: -1))
    }
}
