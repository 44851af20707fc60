/*
 * Shows a meeting's members in a searchable list and opens a member's chat or profile from it. The
 * adapter is owned by the fragment, not the view: it is built once in onCreate and is fed every
 * list the view model's state emits. The search field sends a QueryChange on every edit and a
 * StartSearch when the keyboard's search key is pressed. onResume asks for an empty search when
 * there is nothing to show yet. The adapter is detached from the view in onDestroyView and
 * released in onDestroy.
 */
package ae.d4y.d4youapp.ui.meeting.sub

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.FriendListFragmentBinding
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel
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
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

@AndroidEntryPoint
class MeetingMembersFragment : Hilt_MeetingMembersFragment(R.layout.friend_list_fragment) {

    private val binding: FriendListFragmentBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: MeetingMembersViewModel by viewModels()
    /**
     * Outlives each view, so its list survives going back to this screen; it is null only before
     * onCreate and after onDestroy.
     */
    private var adapter: MeetingMembersAdapter? = null

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, when the fragment is created, so the user id given to the adapter is whatever
        // the repository holds at that moment, possibly null.
        val profileInfo = preferencesRepository.profileInfo.value
        adapter = MeetingMembersAdapter(
            profileInfo?.userId,
            { findNavController().navigate(MeetingMembersFragmentDirections.chat(it.uid)) },
            { findNavController().navigate(MeetingMembersFragmentDirections.profile(it.uid)) }
        )

        // Bound to the fragment's lifecycle rather than the view's, because the adapter it feeds
        // is fragment-owned. repeatOnLifecycle cancels collection below STARTED and starts a new
        // collection on each return to STARTED.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    adapter?.submitList(it.list)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        binding.toolbarTitleTextView.setText(R.string.membersTitle)
        binding.backImageView.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.searchEditText.apply {
            hint = getString(R.string.search)
            // Only the search action is consumed by returning true; any other action returns false
            // so the field's default handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        viewModel.accept(
                            MeetingMembersViewModel.UiAction.StartSearch(
                                query = text.toString()
                            )
                        )
                        hideKeyboard()
                        true
                    }
                    else -> false
                }
            }

            addTextChangedListener(object : TextWatcher {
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

                // Fires after every change, including deletions, so the view model receives the
                // whole current text each time, not just the edit.
                override fun afterTextChanged(s: Editable?) =
                    viewModel.accept(MeetingMembersViewModel.UiAction.QueryChange(s.toString()))
            })
        }

        binding.applyImageView.hide()

        // manage keyboard visibility: hide the navigation bar while the keyboard is open
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                // Called by the keyboard library on each open or close while the view lifecycle is
                // active; the listener is tied to viewLifecycleOwner.
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        hideNavigationBar()
                    } else {
                        showNavigationBar()
                    }
                }
            })
    }

    private fun initRecyclerView() {
        binding.friendList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // If the search query is blank and the list is empty,
        // execute an empty search query
        if (binding.searchEditText.text.isNullOrBlank()
            && adapter?.itemCount!! < 1
        ) {
            viewModel.accept(MeetingMembersViewModel.UiAction.StartSearch(""))
        }
    }

    override fun onDestroyView() {
        // Detach the list so the adapter kept by the fragment does not hold the old view.
        binding.friendList.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the view is gone, so nothing still points at this adapter except the state
        // collector; later emissions are dropped by the safe call.
        adapter = null
    }
}
