/*
 * Shows a paged list of friends that the user can mark for invitation, search and then save. Item
 * clicks, search-box input and the apply button each become a UiAction passed to viewModel.accept.
 * Paging data flows back from viewModel.friend into the adapter while the view is at least
 * STARTED, and viewModel.news events show toasts or navigate back. The adapter must be built in
 * onViewCreated before initRecyclerView attaches it, and onResume relies on it existing.
 */
package ae.d4y.d4youapp.ui.groups.friend

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FriendListGroupFragmentBinding
import ae.d4y.d4youapp.ui.friendlist.ListLoadStateAdapter
import ae.d4y.d4youapp.viewmodel.InviteFriendViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteFriendFragment : Hilt_InviteFriendFragment(
    R.layout.friend_list_group_fragment
) {

    private val binding: FriendListGroupFragmentBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: InviteFriendViewModel by viewModels()

    /**
     * Created for each view in onViewCreated and set back to null in onDestroy.
     */
    var adapter: FriendGroupAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row callback sends the friend's uid as a Long, wrapped in Invite or RemoveInvite.
        adapter = FriendGroupAdapter(
            addInviteClick = {
                viewModel.accept(InviteFriendViewModel.UiAction.Invite(it.uid.toLong()))
            },
            removeInviteClick = {
                viewModel.accept(InviteFriendViewModel.UiAction.RemoveInvite(it.uid.toLong()))
            }
        )


        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // repeatOnLifecycle stops collecting when the view falls below STARTED and restarts
            // when it returns, so paging data is only submitted while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.friend.collect {
                    adapter?.submitData(viewLifecycleOwner.lifecycle, it)
                }
            }
        }

        initRecyclerView()

        // NavBack shows a success toast before leaving the screen, and ToastMsg shows its own
        // message.
        viewModel.news.observe(viewLifecycleOwner) {
            when (it) {
                InviteFriendViewModel.Event.NavBack -> {
                    toast(getString(R.string.successfully))
                    back()
                }
                is InviteFriendViewModel.Event.ToastMsg -> {
                    toast(it.msg.toString())
                }
            }
        }

        binding.backImageView.setOnClickListener {
            findNavController().popBackStack()
        }

        with(binding.searchEditText) {
            hint = getString(R.string.search)
            // Only the IME search action starts a search and consumes the event; any other action
            // returns false so default handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.accept(InviteFriendViewModel.UiAction.StartSearch(text.toString()))
                    hideKeyboard()
                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }
            }

            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Every edit, including clearing the field, sends QueryChange with the whole
                // current text, while StartSearch is only sent from the IME action above.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.accept(InviteFriendViewModel.UiAction.QueryChange(editable.toString()))
                }
            })
        }

        binding.applyImageView.setOnClickListener {
            viewModel.accept(InviteFriendViewModel.UiAction.InviteSave)
        }
    }

    private fun initRecyclerView() {
        with(binding) {
            (friendList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The header and footer both display load state, and their retry buttons call retry on
            // the same paging adapter.
            friendList.adapter = this@InviteFriendFragment.adapter?.withLoadStateHeaderAndFooter(
                header = ListLoadStateAdapter {
                    this@InviteFriendFragment.adapter?.retry()
                },
                footer = ListLoadStateAdapter {
                    this@InviteFriendFragment.adapter?.retry()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // For example, blank text and itemCount 0 send StartSearch(""), while any typed text or at
        // least one row sends nothing.
        if (binding.searchEditText.text.isNullOrBlank() && adapter?.itemCount!! < 1)
            viewModel.accept(InviteFriendViewModel.UiAction.StartSearch(""))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs when the fragment itself is destroyed, not just its view.
        adapter = null
    }
}
