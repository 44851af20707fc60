/*
 * Shows one meeting screen: meeting details from MeetingViewModel, a paged list of posts and
 * comments through MeetingPostAdapter, and a comment input at the bottom. Taps on buttons, adapter
 * click streams and the popup menu each become a UiAction passed to viewModel.accept. Results come
 * back as one-off events on viewModel.news, which clear isLoading and then refresh the list, show
 * a toast or navigate back. The replyUser field links tapping a comment to sending the next one.
 * Fragment results from other screens trigger refreshes, and every collector runs in the view
 * lifecycle scope, so it stops when the view is destroyed.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MeetingFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.onOffsetChangedListener
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.util.extensions.showKeyboard
import ae.d4y.d4youapp.viewmodel.MeetingViewModel
import ae.d4y.d4youapp.viewmodel.UIModel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

@AndroidEntryPoint
class MeetingFragment : Hilt_MeetingFragment(R.layout.meeting_fragment) {
    internal val viewModel by viewModels<MeetingViewModel>()
    internal val binding: MeetingFragmentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Set by onCommentClick and read by the send button; it stays set until another comment is
     * tapped, and the send handler decides whether it still applies.
     */
    private var replyUser: ReplyUser? = null

    /**
     * The name holds the trailing ", " exactly as inserted into the input, so the prefix check on
     * send matches the inserted text.
     */
    private data class ReplyUser(
        val name: String,
        val id: Long,
    )

    /**
     * Inflates the given menu resource as a popup anchored to v and handles each item inline.
     */
    private fun showMenu(v: View, menuRes: Int) {
        val popup = PopupMenu(requireContext(), v)
        popup.menuInflater.inflate(menuRes, popup.menu)
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.sharing -> {
                    requireContext().sendShareIntent(MEETING_URL + viewModel.state.value?.data?.id)
                }
                R.id.invite -> {
                }
                // Asks for confirmation first; isLoading is set only after OK and is cleared when
                // the next news event arrives.
                R.id.complaint -> {
                    requireContext().showAlertDialog(
                        getText(R.string.complaint),
                        getText(R.string.shure_complaint),
                        okCallback = {
                            isLoading = true
                            viewModel.accept(
                                MeetingViewModel.UiAction.Complaint
                            )
                        }
                    )
                }
                R.id.edit -> {
                    // -1 is passed as the id when no meeting data has loaded yet.
                    findNavController().navigate(
                        MeetingFragmentDirections.actionMeetingFragmentToCreateMeetingFragment(
                            id = viewModel.state.value?.data?.id ?: -1
                        )
                    )
                }
                else -> return@setOnMenuItemClickListener false
            }
            // Returning true marks the click as handled; unknown item ids fall through to false
            // above.
            true
        }
        popup.show()
    }

    /**
     * An empty input leaves the send button disabled and dimmed to 0.75 alpha; any text restores
     * full opacity and enables it.
     */
    private fun activateSendMessageButton(isTextEmpty: Boolean) {
        if (isTextEmpty) {
            binding.addCommentButton.isEnabled = false
            binding.addCommentButton.alpha = 0.75f
        } else {
            binding.addCommentButton.isEnabled = true
            binding.addCommentButton.alpha = 1f
        }
    }

    /**
     * For a commenter named "X", the input becomes "X, " and the cursor is placed at position 3,
     * ready for the reply text.
     */
    private fun onCommentClick(meetingCommentUi: UIModel.MeetingCommentUi) {
        val name = "${meetingCommentUi.name}, "
        replyUser = ReplyUser(name = name, id = meetingCommentUi.userId)
        binding.commentEditText.setText(name)
        showKeyboard(binding.commentEditText)
        // Runs after setText, because setText would move the cursor back to the start.
        binding.commentEditText.setSelection(binding.commentEditText.length())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and list stay hidden until data arrives; the list is shown once the adapter
        // reports its first page update.
        binding.toolbar.root.hide()
        binding.recyclerView.hide()
        binding.toolbar.root.adjustWithWindowInsets(
            adjustPaddingTop = true
        )
        // Requests insets again so that the padding adjustment just attached to the toolbar
        // receives them.
        ViewCompat.requestApplyInsets(binding.coordinator)

        val adapter = MeetingPostAdapter(this)

        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            observeMeetingState(viewModel.state, adapter, this@MeetingFragment, view)
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The observer is constructed and then invoked with this coroutine scope.
            MeetingNoCommentTextObserver(this@MeetingFragment, adapter.onPagesUpdatedFlow, this@MeetingFragment, adapter)(this)
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // collectLatest drops a pending submitData when newer PagingData arrives, so only the
            // latest stream feeds the adapter.
            viewModel.comments.collectLatest { comments ->
                adapter.submitData(comments)
            }
        }

        adapter.comClicked.observe(viewLifecycleOwner) { commentUi ->
            onCommentClick(commentUi)
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            adapter.onPagesUpdatedFlow.collect {
                binding.recyclerView.show()
            }
        }

        // Leaving sends Sub(false), tells the parent screen to refresh its item, and swaps the
        // leave button for the enter button.
        binding.toolbar.leaveButton.setOnClickListener {
            viewModel.accept(MeetingViewModel.UiAction.Sub(false))
            setFragmentResult(GROUP_REFRESH_MAIN_ITEM, bundleOf())
            binding.toolbar.enterButton.show()
            binding.toolbar.leaveButton.collapse()
        }

        // Every MEETING_REFRESH result reloads the meeting; a true flag under the same key also
        // closes this screen.
        setFragmentResultListener(MEETING_REFRESH) { _, bundle ->
            viewModel.accept(MeetingViewModel.UiAction.Refresh)
            if (bundle.getBoolean(MEETING_REFRESH))
                back()
        }
        setFragmentResultListener(GROUP_REFRESH_NEW) { _, _ ->
            viewModel.accept(MeetingViewModel.UiAction.Refresh)
        }

        binding.addCommentButton.setOnClickListener {
            // Disabled at once so repeated taps cannot send the same comment twice; it is enabled
            // again only when the text changes.
            binding.addCommentButton.isEnabled = false
            val comment = binding.commentEditText.text?.toString()
            viewModel.accept(
                MeetingViewModel.UiAction.Comment(
                    comment = comment,
                    // Only a reply while the text still starts with the addressed user's name
                    let = replyUser?.takeIf { user -> comment?.startsWith(user.name) == true }?.id
                )
            )
        }

        binding.toolbar.enterButton.setOnClickListener {
            viewModel.accept(MeetingViewModel.UiAction.Sub(true))
            binding.toolbar.leaveButton.show()
            binding.toolbar.enterButton.collapse()
        }

        adapter.complaint.observe(viewLifecycleOwner) {
            // Each emission is a pair of the post id and the win value, both passed on to
            // ComplaintPost.
            val (id, win) = it
            requireContext().showAlertDialog(
                getText(R.string.complaint),
                getText(R.string.shure_complaint),
                okCallback = {
                    isLoading = true
                    viewModel.accept(
                        MeetingViewModel.UiAction.ComplaintPost(id, win)
                    )

                }
            )
        }

        adapter.profileClicks.observe(viewLifecycleOwner) {
            findNavController().navigate(
                MeetingFragmentDirections.actionMeetingFragmentToBottomNavProfile(it)
            )
        }

        adapter.likeClicks.observe(viewLifecycleOwner) {
            viewModel.accept(
                MeetingViewModel.UiAction.LikePost(it.post)
            )
        }

        adapter.deletePostClicked.observe(viewLifecycleOwner) {
            isLoading = true
            viewModel.accept(
                MeetingViewModel.UiAction.DeletePost(it.first, it.second.toInt())
            )
        }

        binding.toolbar.dashboardToolbarAppBarLayout.onOffsetChangedListener(
            lifecycle,
            binding.toolbar.dashboardToolbarMainConstraintLayout,
            binding.toolbar.dashboardToolbarTitleLinearLayout
        )

        binding.filterImageView.setOnClickListener { back() }

        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            KeyboardVisibilityEventListener { isOpen ->
                if (isOpen && adapter.itemCount > 0)
                    // When the keyboard opens, the list jumps to its last item so the newest
                    // entries stay visible above the input.
                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        )

        viewModel.news.observe(viewLifecycleOwner) {
            // Any event ends the loading state, whichever branch handles it below.
            isLoading = false
            when (it) {
                is MeetingViewModel.Event.PostDeleted -> adapter.refresh()
                MeetingViewModel.Event.PostComplainted -> toast(R.string.post_complainted)
                is MeetingViewModel.Event.Toast -> toast(it.msg)
                MeetingViewModel.Event.NavBack -> back()
                is MeetingViewModel.Event.ToastMsg -> toast(it.msg)
                // Follows a sent comment: the list reloads to show it, the input is cleared, and
                // the button is disabled until new text is typed.
                MeetingViewModel.Event.ClearInput -> {
                    adapter.refresh()
                    binding.commentEditText.setText("")
                    activateSendMessageButton(true)
                    hideKeyboard()
                    adapter.itemCount
                }
            }
        }

        // Starts disabled because the input is empty when the view is created.
        activateSendMessageButton(true)
        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace counts as empty: "  " trims to "" and keeps the button disabled.
                activateSendMessageButton(s.toString().trim().isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The admin menu is used only when loaded data has isAdmin set; otherwise, and while no
        // data is loaded, the regular menu is shown.
        binding.moreImageView.setOnClickListener { v: View ->
            viewModel.state.value?.data?.takeIf { it.isAdmin }?.let {
                showMenu(v, R.menu.meeting_admin)
            } ?: run {
                showMenu(v, R.menu.meeting)

            }
        }
        adapter.correctClicks.observe(viewLifecycleOwner) {
            // Opens the comment editor with the comment text, its id and its event id taken from
            // the pair's first element.
            findNavController().navigate(MeetingFragmentDirections.actionMeetingFragmentToCorrectCommentEventFragment(
                comment = it.first.comment,
                idComment = it.first.id,
                idEvent = it.first.eventId
            ))
        }

        // Another screen asks for the list to reload without reloading the meeting itself.
        setFragmentResultListener(MEETING_REFRESH_ITEM) { _, _ ->
            adapter.refresh()
        }

        // A second keyboard listener hides the navigation bar while the keyboard is open and shows
        // it again when the keyboard closes.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            {
                if (it)
                    hideNavigationBar()
                else
                    showNavigationBar()
            }
        )
    }

    /**
     * Result keys must match the strings other screens use when they set or listen for these
     * fragment results; MEETING_URL is the prefix the meeting id is appended to for sharing.
     */
    companion object {
        private const val GROUP_REFRESH_NEW = "group-refresh-new"
        private const val GROUP_REFRESH_MAIN_ITEM = "GROUP_REFRESH_MAIN_ITEM"
        private const val MEETING_REFRESH = "MEETING-refresh"
        private const val MEETING_URL = "https://app.example/event/"
        private const val MEETING_REFRESH_ITEM = "MEETING-refresh-ITEM"
    }
}
