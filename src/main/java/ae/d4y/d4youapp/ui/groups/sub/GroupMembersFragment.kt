/*
 * Shows a group's members in a searchable list, with buttons to open a chat with a member or view
 * their profile. The adapter is built in onCreate and lives as long as the fragment, so the list
 * survives view recreation. View model state is collected from onCreate and pushed into the
 * adapter, while onViewCreated only attaches the adapter and wires the search box. onResume asks
 * for the full list when the box is blank and nothing is shown. onDestroyView detaches the adapter
 * and onDestroy drops it.
 */
package ae.d4y.d4youapp.ui.groups.sub

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.FriendListFragmentBinding
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.viewmodel.GroupMembersViewModel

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
class GroupMembersFragment : Hilt_GroupMembersFragment(R.layout.friend_list_fragment) {

    private val binding by viewBinding<FriendListFragmentBinding>(CreateMethod.BIND)

    private val viewModel: GroupMembersViewModel by viewModels()

    /**
     * Nullable because it exists only between onCreate and onDestroy. Keeping it across view
     * recreation lets onResume check itemCount to see whether results are already listed.
     */
    private var adapter: GroupMemberAdapter? = null

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // myId is read once from the profile's current value, so it is null if the profile has not
        // loaded by then.
        adapter = GroupMemberAdapter(
            myId = preferencesRepository.profileInfo.value?.userId,
            writeClick = {
                findNavController().navigate(
                    GroupMembersFragmentDirections
                        .actionGroupMembersFragmentToChatFragment(it.uid)
                )
            },
            profileClick = {
                findNavController().navigate(
                    GroupMembersFragmentDirections
                        .actionGroupMembersFragmentToBottomNavProfile(it.uid)
                )
            }
        )

        // Tied to the fragment lifecycle, not the view's, so collection can run while no view
        // exists. It still works because submitList targets the adapter, not the view. Each time
        // the fragment restarts, collection starts again and the current state is resubmitted.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    adapter?.submitList(state.list)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding.apply {
            toolbarTitleTextView.setText(R.string.membersTitle)
            backImageView.setOnClickListener {
                findNavController().popBackStack()
            }
            searchEditText.apply {
                hint = getString(R.string.search)
                // Only the search key is consumed, sending the full text as StartSearch. Returning
                // false for other actions leaves them to the default handling.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        viewModel.accept(
                            GroupMembersViewModel.UiAction.StartSearch(text.toString())
                        )
                        hideKeyboard()
                        true
                    } else {
                        false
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

                    // Every text change, including text restored by the system, sends a
                    // QueryChange. The search itself starts only from the keyboard action above.
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.accept(
                            GroupMembersViewModel.UiAction.QueryChange(s.toString())
                        )
                    }
                })
            }

            applyImageView.hide()
            // Registered against viewLifecycleOwner so the listener is removed when the view is
            // destroyed and does not reach a dead binding.
            KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (isOpen) hideNavigationBar() else showNavigationBar()
                    }
                }
            )
        }
    }


    private fun initRecyclerView() {
        binding.friendList.adapter = adapter
    }


    /**
     * adapter!! holds here because onResume always runs after onCreate and before onDestroy.
     */
    override fun onResume() {
        super.onResume()
        // With no query and nothing listed yet, load the full member list
        if (binding.searchEditText.text.isNullOrBlank() && adapter!!.itemCount < 1) {
            viewModel.accept(
                GroupMembersViewModel.UiAction.StartSearch("")
            )
        }
    }

    override fun onDestroyView() {
        // Detached before the view goes away because the longer-lived adapter keeps an observer
        // reference to the RecyclerView. Leaving it attached would retain the destroyed view.
        binding.friendList.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter, whose click lambdas capture this fragment.
        adapter = null
    }
}
