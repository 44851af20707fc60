/*
 * Shows a paged list of user entries and lets the user act on each entry, using one of two
 * adapters chosen once in onCreate. Paging data from viewModel.friend goes into whichever adapter
 * exists, and user actions go back to the view model as UiAction values. An UpdateList event makes
 * that adapter reload. Search text and results from the filter screen also go to the view model.
 * The isFilter flag is set before the filter screen opens and cleared when its result arrives, and
 * until then it blocks query and empty-search requests.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FriendListFragmentBinding
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.viewmodel.FriendListViewModel
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

@AndroidEntryPoint
class FriendListFragment : Hilt_FriendListFragment(R.layout.friend_list_fragment) {

    private val binding by viewBinding(FriendListFragmentBinding::class.java)

    private val viewModel: FriendListViewModel by viewModels()

    var adapter: MySubsListAdapter? = null
    var subAdapter: FriendListSubAdapter? = null
    private var listAdapter: ConcatAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This branch runs once per fragment instance and leaves exactly one of adapter and
        // subAdapter non-null, which every later null check relies on.
        if (!viewModel.isConfirmed && viewModel.isMyProfile()) {
            // The callbacks are permit, delete and open profile, in that order; uid.toLong()
            // throws NumberFormatException if the uid is not numeric.
            adapter =
                MySubsListAdapter(
                    { viewModel.accept(FriendListViewModel.UiAction.PermitSub(it.uid.toLong())) },
                    { viewModel.accept(FriendListViewModel.UiAction.DeleteSub(it.uid.toLong())) },
                    { findNavController()
                        .navigate(
                            FriendListFragmentDirections
                        .actionFriendListFragmentToBottomNavProfile(it.uid.toLong())
                        )
                    }
                )
        } else {
            // The callbacks are remove, open profile and add; the view model gets the numeric uid.
            subAdapter = FriendListSubAdapter(
                { viewModel.accept(FriendListViewModel.UiAction.RemoveSub(it.uid.toLong())) },
                { findNavController()
                    .navigate(FriendListFragmentDirections
                        .actionFriendListFragmentToBottomNavProfile(it.uid.toLong())
                    )
                },
                { viewModel.accept(FriendListViewModel.UiAction.AddSub(it.uid.toLong())) }
            )
        }


        val friend = viewModel.friend
        // Collect paging data only while the fragment is at least started
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                friend.collect {
                    if (adapter != null) {
                        adapter?.submitData(viewLifecycleOwner.lifecycle, it)
                    } else {
                        subAdapter?.submitData(viewLifecycleOwner.lifecycle, it)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        // Only UpdateList does anything here; refresh() on the adapter that exists reloads paging
        // data from its source, and the null adapter is skipped.
        viewModel.news.observe(viewLifecycleOwner) {
            when (it) {
                is FriendListViewModel.Event.ToastMsg -> {
                }
                FriendListViewModel.Event.NavBack -> {
                }
                FriendListViewModel.Event.UpdateList -> {
                    adapter?.refresh()
                    subAdapter?.refresh()
                }
            }
        }

        // The isConfirmed flag picks the title, the same flag that chose the adapter in onCreate.
        if (viewModel.isConfirmed) binding.toolbarTitleTextView.setText(R.string.subscribers_title)
        else binding.toolbarTitleTextView.setText(R.string.friend_title)
        binding.backImageView.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.searchEditText.apply {
            hint = getString(R.string.search)

            // The search action sends the whole current text and consumes the event by returning
            // true; any other IME action returns false so default handling continues.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.accept(FriendListViewModel.UiAction.StartSearch(text.toString()))
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // This runs after every edit; while isFilter is true, edits send no
                    // QueryChange.
                    if (!viewModel.isFilter) viewModel.accept(FriendListViewModel.UiAction.QueryChange(s.toString()))
                }
            })
        }

        binding.applyImageView.setOnClickListener {
            // The flag is set before navigating so the text watcher and onResume send nothing
            // until the filter result handler clears it.
            viewModel.isFilter = true
            findNavController().navigate(
                FriendListFragmentDirections.actionFriendListFragmentToFriendListFilterFragment(
                    viewModel.filters
                )
            )
        }

        // The listener is bound to viewLifecycleOwner, so it is removed with the view.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) hideNavigationBar() else showNavigationBar()
                }
            })

        // "REQUEST_KEY" is both the listener key and the bundle key; a missing value or one that
        // is not a FiltersFriends throws. launchWhenResumed holds the update until this fragment
        // is resumed again.
        setFragmentResultListener("REQUEST_KEY") { requestKey: String, bundle: Bundle ->
            lifecycleScope.launchWhenResumed {
                viewModel.accept(
                    FriendListViewModel.UiAction.UpdateFilters(
                        bundle.getParcelable<Parcelable>(requestKey)!! as FiltersFriends
                    )
                )
                viewModel.isFilter = false
            }
        }
    }

    private fun initRecyclerView() {

        // With no item animator, list changes appear without change animations.
        binding.friendList.itemAnimator = null

        // When adapter is null this sets the list's adapter to the saved one or null, and the
        // subAdapter branch below replaces it.
        binding.friendList.adapter = listAdapter ?: adapter?.withLoadStateHeaderAndFooter(
            header = ListLoadStateAdapter { adapter?.retry() },
            footer = ListLoadStateAdapter { adapter?.retry() }
        )?.also { listAdapter = it }

        // listAdapter caches the ConcatAdapter, so a recreated view reuses the same wrapper
        // instead of wrapping the paging adapter again.
        if (subAdapter == null) return

        binding.friendList.adapter = listAdapter ?: subAdapter?.withLoadStateHeaderAndFooter(
            header = ListLoadStateAdapter { subAdapter?.retry() },
            footer = ListLoadStateAdapter { subAdapter?.retry() }
        )?.also { listAdapter = it }
    }

    /**
     * An empty search starts only when the field is blank, the adapter holds no items and no
     * filter is pending. For example, a first resume with 0 items and no text sends
     * StartSearch("").
     */
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            if (binding.searchEditText.text.isNullOrBlank() && adapter!!.itemCount < 1 && !viewModel.isFilter)
                viewModel.accept(FriendListViewModel.UiAction.StartSearch(""))
        } else {
            if (binding.searchEditText.text.isNullOrBlank() && subAdapter?.itemCount!! < 1 && !viewModel.isFilter)
                viewModel.accept(FriendListViewModel.UiAction.StartSearch(""))
        }
    }

    /**
     * The adapters are dropped only when the fragment itself is destroyed, not when its view is,
     * so they outlive view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        subAdapter = null
    }
}
