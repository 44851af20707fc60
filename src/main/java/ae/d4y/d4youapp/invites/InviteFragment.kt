/*
 * Drives the invitation screen, which shows a progress indicator, an error panel with a retry
 * button, or one of two content panels, chosen from the view model's state. While the view is at
 * least STARTED, two coroutines collect view model flows. One copies the link-loading flag into
 * both invite buttons, and the other picks which panel is shown. A LiveData event stream either
 * shares an invite link through a share intent or shows a toast. When a state carries paging data,
 * the history panel restarts one job that feeds those pages into the list adapter.
 */
package ae.d4y.d4youapp.invites

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.InviteFragmentBinding
import ae.d4y.d4youapp.ui.friendlist.ListLoadStateAdapter
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class InviteFragment : Hilt_InviteFragment(R.layout.invite_fragment) {

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout passed to the
     * constructor, rather than inflating a new one.
     */
    private val binding: InviteFragmentBinding by viewBinding(CreateMethod.BIND)

    private val viewModel by viewModels<InviteViewModel>()

    /**
     * Created in onViewCreated and cleared in onDestroy, so the retry lambdas and paging
     * collection reach it through safe calls.
     */
    private var adapter: InviteListAdapter? = null

    /**
     * Kept so that a later state carrying paging can cancel the previous collection before
     * starting a new one. This stops two collectors from submitting to the same adapter.
     */
    private var pagingJob: Job? = null

    override val statusBarColor = R.color.invite_status_bar_color

    override val lightStatusBarText: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null user id from a row click is ignored. Any Throwable thrown while navigating is
        // caught and only logged, so the user stays on this screen.
        adapter = InviteListAdapter { userId ->
            if (userId != null) {
                try {
                    findNavController().navigate(
                        InviteFragmentDirections.actionInviteFragmentToBottomNavProfile(userId)
                    )
                } catch (e: Throwable) {
                    Timber.tag("InviteFragment").d("navigateToProfile")
                }
            }
        }

        // Has to run after the adapter is assigned above, because initList wraps whatever adapter
        // is set at that moment.
        initList()
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns there.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.linkLoadingState.collect {
                    // Both panels' buttons are updated whichever panel is visible, so switching
                    // panels keeps the spinner state in step.
                    if (it) {
                        binding.singleDataContainer.inviteFriend.isLoading = true
                        binding.historyDataContainer.inviteFriend.isLoading = true
                    } else {
                        binding.singleDataContainer.inviteFriend.isLoading = false
                        binding.historyDataContainer.inviteFriend.isLoading = false
                    }
                }
            }
        }

        binding.itemLoaderErrorButton.setOnClickListener {
            viewModel.accept(InviteViewModel.UiAction.Refresh)
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when {
                        state.isLoading -> {
                            showLoading()
                        }

                        state.error -> {
                            showError()
                        }

                        state.showList -> {
                            initHistoryData(state)
                        }

                        else -> {
                            initSingleData(state.count)
                        }
                    }
                }
            }
        }

        // Events are observed against the view lifecycle, so no callback reaches a destroyed view.
        viewModel.news.observe(viewLifecycleOwner) { eventNum ->
            when (eventNum) {
                is InviteViewModel.Event.Link -> {
                    // If the fragment has no context, the share is skipped.
                    context?.let { ctx ->
                        ctx.sendShareIntent(getString(R.string.invite_link_text, eventNum.link))
                    }
                }

                is InviteViewModel.Event.ToastMsg -> {
                    toast(eventNum.msg)
                }
            }
        }
    }

    /**
     * Only progress and error visibility change here, so whichever content panel was last shown
     * keeps its visibility.
     */
    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.GONE
    }

    private fun showError() {
        binding.progress.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
    }

    private fun initSingleData(count: Int) {
        binding.progress.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
        binding.historyDataContainer.inviteHistoryContainer.visibility = View.GONE
        binding.singleDataContainer.inviteSingleContainer.visibility = View.VISIBLE
        with(binding.singleDataContainer) {
            backImageView.setOnClickListener {
                back()
            }
            // With a count of 3, the title is formatted with "3" and the button is tinted,
            // clickable and enabled. A count of 0 or less grays the button out, removes its
            // listener and disables it.
            if (count > 0) {
                inviteFriend.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.button_color
                    )
                )
                inviteFriend.setOnClickListener {
                    // The spinner is set at once on tap; the linkLoadingState collector later sets
                    // it on or off.
                    inviteFriend.isLoading = true
                    viewModel.accept(InviteViewModel.UiAction.GetLink)
                }
                inviteFriend.isEnabled = true
                title.text = getString(R.string.available_invite, count.toString())
                subTitle.text = getString(R.string.available_invite_sub)
            } else {
                inviteFriend.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.gray_text
                    )
                )
                inviteFriend.setOnClickListener(null)
                inviteFriend.isEnabled = false
                title.text = getString(R.string.no_invites)
                subTitle.text = getString(R.string.no_invites_sub)
            }
        }
    }

    private fun initHistoryData(state: InviteViewModel.State) {
        binding.progress.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
        binding.historyDataContainer.inviteHistoryContainer.visibility = View.VISIBLE
        binding.singleDataContainer.inviteSingleContainer.visibility = View.GONE
        with(binding.historyDataContainer) {
            backImageView.setOnClickListener {
                back()
            }
            // Same count rule as the single panel, but this branch changes only the tint, the
            // click listener and the texts.
            if (state.count > 0) {
                inviteFriend.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.button_color
                    )
                )
                inviteFriend.setOnClickListener {
                    inviteFriend.isLoading = true
                    viewModel.accept(InviteViewModel.UiAction.GetLink)
                }
                title.text = getString(R.string.available_invite, state.count.toString())
                subTitle.text = getString(R.string.available_invite_sub)
            } else {
                inviteFriend.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.gray_text
                    )
                )
                inviteFriend.setOnClickListener(null)
                title.text = getString(R.string.no_invites)
                subTitle.text = getString(R.string.no_invites_sub)
            }
        }
        val paging = state.paging
        if (paging != null) {
            // Each state with non-null paging replaces the running job, so only the latest paging
            // flow feeds the adapter.
            pagingJob?.cancel()
            // The job runs on the fragment's lifecycle scope, while submitData is tied to the view
            // lifecycle.
            pagingJob = lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    paging.collect {
                        adapter?.submitData(viewLifecycleOwner.lifecycle, it)
                    }
                }
            }
        }
    }

    private fun initList() {
        // With no item animator, rows are replaced without change animations.
        binding.historyDataContainer.invitedList.itemAnimator = null
        // The header and footer show the adapter's load state, and their retry buttons call retry
        // on the current adapter.
        binding.historyDataContainer.invitedList.adapter = adapter?.withLoadStateHeaderAndFooter(
            header = ListLoadStateAdapter { adapter?.retry() },
            footer = ListLoadStateAdapter { adapter?.retry() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter reference is dropped when the fragment itself is destroyed.
        adapter = null
    }
}
