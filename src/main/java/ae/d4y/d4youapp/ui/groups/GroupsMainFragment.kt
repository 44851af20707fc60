/*
 * Shows a paged, searchable list of groups with three filter buttons for all groups, the user's
 * groups and invites. Button taps, search submits and every text edit are sent to the view model
 * as UiAction values through accept. The view model's state flow decides which button is
 * highlighted, and its groups flow feeds paging data into the adapter. Both flows are collected
 * only while the view is at least STARTED. Fragment results under two keys, and an empty list on
 * resume, make the list load again.
 */
package ae.d4y.d4youapp.ui.groups

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.GroupsMainFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.friendlist.ListLoadStateAdapter
import ae.d4y.d4youapp.viewmodel.GroupsMainViewModel
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GroupsMainFragment: Hilt_GroupsMainFragment(R.layout.groups_main_fragment) {
    private val viewModel by viewModels<GroupsMainViewModel>()

    private val binding by viewBinding<GroupsMainFragmentBinding>(CreateMethod.BIND)

    /**
     * Lazy, so it is built on first use inside onViewCreated; tapping an item opens the group
     * screen with the item's id converted to Long.
     */
    private val adapter by lazy {
        GroupsMainAdapter {
            findNavController().navigate(
                GroupsMainFragmentDirections
                    .actionGroupsMainFragmentToGroupFragment(
                        id = it.id.toLong()
                    )
            )
        }
    }
    /**
     * Rebuilt from the current binding on every call, so click wiring and restyling always use the
     * live views; each list type maps to exactly one button.
     */
    private fun getPrivateButtonToPrivateType(): List<Pair<AppCompatButton, GroupListType>> =
        listOf(
            binding.allGroupsButton to GroupListType.ALL,
            binding.myGroupsButtons to GroupListType.MY,
            binding.invitesGroupsButton to GroupListType.INVITES
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header and footer adapters show load progress at the list edges, and their retry
        // action re-runs the failed page load.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = ListLoadStateAdapter {
                adapter.retry()
            },
            footer = ListLoadStateAdapter {
                adapter.retry()
            }
        )

        // With no item animator, items appear and disappear without change animations when the
        // paged data refreshes.
        binding.recyclerView.itemAnimator=null

        binding.filterImageView.setOnClickListener {
            back()
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so the
            // highlight is reapplied from the latest state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    setShowOnMapState(it.listType)
                }
            }
        }

        binding.newPostImageView.setOnClickListener {
            findNavController().navigate(
                GroupsMainFragmentDirections.actionGroupsMainFragmentToMakingGroupFragment()

            )
        }

        // Keyed on source.refresh: NotLoading shows the list and hides the progress bar, while
        // Loading or Error hides the list and shows the bar.
        val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
            try {
                binding.recyclerView.isVisible = loadState.source.refresh is LoadState.NotLoading
                binding.progressBar.isVisible = loadState.source.refresh !is LoadState.NotLoading

            } catch (e: Exception) {
            }
        }
        adapter.addLoadStateListener(loadStateListener)
        // The adapter is a fragment field that can outlive the view, so the listener is removed on
        // view ON_DESTROY to stop it touching a dead binding.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adapter.removeLoadStateListener(loadStateListener)
        })
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.groups.collect {
                    // Each new PagingData replaces the adapter's current data.
                    adapter.submitData(lifecycle, it)
                }
            }
        }
        binding.searchEditText.hint = getString(R.string.search)
        getPrivateButtonToPrivateType().forEach { (button, type) ->
            button.setOnClickListener {
                viewModel.accept(
                    GroupsMainViewModel.UiAction.SetGroupState(type)
                )
            }
        }
        with(binding.searchEditText) {
            hint = getString(R.string.search)
            // Only the keyboard's search action submits the text and is consumed by returning
            // true; other actions fall through to default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.accept(GroupsMainViewModel.UiAction.StartSearch(text.toString()))
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Fires on every edit, so the view model sees each query change, separate from
                    // the explicit StartSearch on submit.
                    viewModel.accept(GroupsMainViewModel.UiAction.QueryChange(s.toString()))
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
        }
        // Both result keys simply reload the paged list from the start.
        setFragmentResultListener(GROUP_REFRESH_MAIN) { _, _ ->
            adapter.refresh()
        }
        setFragmentResultListener(GROUP_REFRESH_MAIN_ITEM) { _, _ ->
            adapter.refresh()
        }
    }

    /**
     * The matching button gets the filled background with white text and its tint cleared; every
     * other button loses its background, gets black text and the transparency tint.
     */
    private fun setShowOnMapState(showOnMap: GroupListType) {
        getPrivateButtonToPrivateType().forEach { (button, type) ->
            if (showOnMap == type) {
                button.setBackgroundResource(R.drawable.bg_edit_profile_private)
                button.setTextColor(requireContext().getColor(R.color.white))
                button.backgroundTintList = null
            } else {
                button.background = null
                button.setTextColor(requireContext().getColor(R.color.black))
                button.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.transparency))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: coming back with a blank search box and 0 items sends StartSearch(""); with
        // blank text but 5 items, nothing is sent.
        if (binding.searchEditText.text.isNullOrBlank() && adapter.itemCount < 1) {
            viewModel.accept(GroupsMainViewModel.UiAction.StartSearch(""))
        }
    }

    companion object {
        private const val GROUP_REFRESH_MAIN = "group-refresh-MAIN"
        private const val GROUP_REFRESH_MAIN_ITEM = "GROUP_REFRESH_MAIN_ITEM"
    }
}
