/*
 * Shows one group screen: its header, its post list with auto-playing video, and the actions a
 * user can take on the group and its posts. In onViewCreated the views stay collapsed until the
 * view model's state flow delivers group data, and each emission then rebuilds the header, the
 * list and the visibility rules. Adapter click streams and toolbar buttons become
 * GroupViewModel.UiAction calls or navigation, and one-off results come back through
 * viewModel.news as toasts, item removals or a back navigation. The AutoPlayerManager built here
 * is released in onDestroyView, and onResume clears the flag that the comment and edit clicks set.
 */
package ae.d4y.d4youapp.ui.groups.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.autovideo.AutoPlayerManager
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.GroupFragmentBinding
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.onOffsetChangedListener
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.util.recycler.paging.PostType
import ae.d4y.d4youapp.util.recycler.paging.VideoState
import ae.d4y.d4youapp.viewmodel.GroupViewModel
import ae.d4y.d4youapp.viewmodel.toPost

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.transition.MaterialElevationScale

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class GroupFragment : Hilt_GroupFragment(R.layout.group_fragment) {

    /**
     * Nullable because it is created in onViewCreated for each new view and released in
     * onDestroyView.
     */
    private var autoPlayerManager: AutoPlayerManager? = null

    companion object {
        /**
         * Prefix for the shared link; the menu's sharing action appends the group id to it.
         */
        private const val POST_URL = "https://groups-site.example/group/"
        private const val GROUP_REFRESH_MAIN_ITEM = "GROUP_REFRESH_MAIN_ITEM"
        /**
         * Fragment result key; a result under this key refreshes the group and can also close this
         * screen.
         */
        private const val GROUP_REFRESH = "group-refresh"
        /**
         * Fragment result key that only triggers a refresh.
         */
        private const val GROUP_REFRESH_NEW = "group-refresh-new"
    }

    @Inject
    lateinit var exoPlayerVideoCache: ExoPlayerVideoCache

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    private val viewModel by viewModels<GroupViewModel>()

    /**
     * Bound to the existing view passed to the fragment, so the binding follows the view lifecycle
     * rather than the fragment's.
     */
    private val binding: GroupFragmentBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //collapse not loaded will be shown at once data received
        binding.apply {
            // The toolbar, post button, menu button and list stay collapsed until the first state
            // with data arrives, which shows the parts that apply.
            toolbar.root.collapse()
            newPostImageView.collapse()
            moreImageView.collapse()
            recyclerView.collapse()
        }

        // Pads the toolbar top by the status bar inset, and requestApplyInsets makes the
        // coordinator dispatch insets again so the padding is applied.
        binding.toolbar.root.adjustWithWindowInsets(
            adjustPaddingTop = true
        )
        ViewCompat.requestApplyInsets(binding.coordinator)

        val recyclerAdapter =
            GroupPostAdapter(preferencesRepository)

        // Each adapter event is observed with viewLifecycleOwner, so observers are dropped when
        // the view is destroyed and not stacked on re-creation.
        recyclerAdapter.videoPlay.observe(viewLifecycleOwner) {
            findNavController().navigate(GroupFragmentDirections.actionGroupFragmentToVideoFragment(it))
        }

        recyclerAdapter.likesListClick.observe(viewLifecycleOwner) {
            findNavController().navigate(
                GroupFragmentDirections.actionGroupFragmentToLikesUsersFragment(
                    it.first.id
                )
            )
        }

        binding.toolbar.dashboardToolbarSubTitleMaterialTextView.setOnClickListener {
            // Reads the group id straight from the current state value, so it expects data to be
            // loaded; the subtitle only gets its text after that.
            findNavController().navigate(
                GroupFragmentDirections.actionGroupFragmentToGroupMembersFragment(
                    viewModel.state.value.data!!.id.toLong()
                )
            )
        }

        binding.recyclerView.adapter = recyclerAdapter

        // Autoplay finds each row's player by the exoPlayer view id, hides playback controls,
        // takes the mute setting held in VideoState when the view is created, and plays from the
        // injected cache.
        autoPlayerManager = AutoPlayerManager(this).apply {
            setAutoPlayerId(R.id.exoPlayer)
            setUseController(false)
            setMute(VideoState.isMute)
            attachRecyclerView(binding.recyclerView)
            setup(exoPlayerVideoCache)
        }

        val state = viewModel.state
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // the UI is rebuilt from the current state after coming back from another screen.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    // Emissions without data are skipped, so the loading views stay as they are
                    // until data exists.
                    it.data?.let {
                        recyclerAdapter.submitList(it.posts)
                        // With groupType 0 and subscribe 0 the list is hidden. myRequest equal to
                        // 1 shows the waiting text, and any other value, null included, shows the
                        // closed text. For example, groupType 0, subscribe 0 and myRequest 1 shows
                        // only waitingApproveText.
                        if (it.groupType == 0 && it.subscribe == 0) {
                            binding.emptyText.collapse()
                            binding.newPostImageView.collapse()
                            binding.waitingApproveText.collapse()
                            if (it.myRequest == null || it.myRequest != 1) {
                                binding.closeText.show()
                                binding.recyclerView.hide()
                            } else {
                                binding.waitingApproveText.show()
                                binding.closeText.collapse()
                                binding.recyclerView.hide()
                            }
                        } else {
                            binding.waitingApproveText.collapse()
                            binding.closeText.collapse()
                            binding.recyclerView.show()
                            // The empty text appears only for a non-null empty list; a null posts
                            // list leaves it hidden.
                            binding.emptyText.isVisible = it.posts?.isEmpty() == true
                            // By De Morgan this is postPermission == 1 || isAdmin. For example,
                            // postPermission 0 with isAdmin true shows the button, while
                            // postPermission 0 with isAdmin false hides it.
                            binding.newPostImageView.isVisible =
                                !(it.postPermission != 1 && !it.isAdmin)
                        }
                        // A blank picture URL falls back to the launcher icon, for both the
                        // collapsed and the expanded avatar.
                        if (it.picture.isNotBlank()) binding.toolbar.avatarImageViewSmall.load(it.picture)
                        else binding.root.context.getDrawable(R.mipmap.ic_launcher)?.let { it1 ->
                            binding.toolbar.avatarImageViewSmall.load(
                                it1
                            )
                        }

                        if (it.picture.isNotBlank()) binding.toolbar.avatarImageView.load(it.picture)
                        else binding.root.context.getDrawable(R.mipmap.ic_launcher)?.let { it1 ->
                            binding.toolbar.avatarImageView.load(
                                it1
                            )
                        }
                        binding.toolbar.dashboardToolbarTitleMaterialTextView.text = it.title
                        binding.toolbar.dashboardToolbarSubTitleMaterialTextView.text =
                            getString(
                                R.string.members,
                                it.countUsers.toString()
                            )

                        // For groupType 1 the small badge and the enter button depend only on
                        // subscribe. Other types look at myRequest when picking the badge.
                        if (it.groupType == 1) {
                            val drawable = if (it.subscribe == 1) {
                                AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_group_be_join
                                )
                            } else {
                                AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_group_join
                                )
                            }
                            drawable?.let {
                                binding.toolbar.avatarImageViewSmallSub.load(it)
                            }
                            // The enter button is hidden once subscribe is 1.
                            binding.toolbar.enterButton.isVisible = it.subscribe != 1
                        } else {
                            val drawable = if (it.myRequest == null || it.myRequest != 1) {
                                AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_group_join
                                )
                            } else {
                                AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_group_be_join
                                )
                            }

                            drawable?.let {
                                binding.toolbar.avatarImageViewSmallSub.load(it)
                            }

                            // Shown only when the user has neither a request with value 1 nor a
                            // subscription. For example, myRequest null and subscribe 0 shows it.
                            binding.toolbar.enterButton.isVisible = it.myRequest != 1 && it.subscribe != 1
                        }

                        // Reveals the header and menu and removes the progress indicator once data
                        // has been applied; repeated emissions repeat this.
                        binding.toolbar.root.show()
                        binding.progress.hide()
                        binding.moreImageView.show()
                    }
                }
            }
        }

        // Always refreshes. The boolean stored under the same key decides whether to leave the
        // screen afterwards, and a missing value reads as false.
        setFragmentResultListener(GROUP_REFRESH) { key, bundle ->
            viewModel.accept(GroupViewModel.UiAction.Refresh)
            if (bundle.getBoolean(key)) {
                back()
            }
        }

        setFragmentResultListener(GROUP_REFRESH_NEW) { key, bundle ->
            viewModel.accept(GroupViewModel.UiAction.Refresh)
        }

        // Sends a join request; the state update that follows hides the button through the rules
        // above.
        binding.toolbar.enterButton.setOnClickListener {
            viewModel.accept(GroupViewModel.UiAction.Sub(true))
        }


        // The complaint is sent only after the user confirms the dialog; the pair from the adapter
        // is passed through unchanged.
        recyclerAdapter.complaint.observe(viewLifecycleOwner) {
            requireContext().showAlertDialog(
                getText(R.string.complaint),
                getText(R.string.shure_complaint),
                okCallback = {
                    viewModel.accept(
                        GroupViewModel.UiAction.ComplaintPost(
                            it.first,
                            it.second
                        )
                    )
                }
            )
        }

        recyclerAdapter.profileClicks.observe(viewLifecycleOwner) {
            // The adapter emits the profile id untyped, so it is cast to Long for the navigation
            // argument.
            findNavController().navigate(
                GroupFragmentDirections.actionGroupFragmentToBottomNavProfile(
                    it as Long
                )
            )
        }

        recyclerAdapter.commentClicks.observe(viewLifecycleOwner) {
            // Pairs the clicked row view with a shared-element name so the post screen can animate
            // from it.
            val extras = FragmentNavigatorExtras(
                it.view to "transition_post_item"
            )

            // Set before navigating so that coming back from the post screen plays this scale
            // transition on the list.
            reenterTransition = MaterialElevationScale(false).apply {
                duration = 500
            }

            findNavController().navigate(
                GroupFragmentDirections.actionGroupFragmentToPostFragment(
                    it.post.id.toLong(),
                    postType = PostType.User.number
                ),
                extras
            )
            // Flags the group for updating while the post screen is open. onResume resets the flag
            // to false when this screen comes back.
            viewModel.accept(GroupViewModel.UiAction.RememberNeedToUpdate(true))
        }

        recyclerAdapter.correctClicks.observe(viewLifecycleOwner) {
            // Same flag as comment clicks, set before opening the post edit screen.
            viewModel.accept(GroupViewModel.UiAction.RememberNeedToUpdate(true))
            findNavController().navigate(
                GroupFragmentDirections.actionGroupFragmentToPostCorrectFragment(
                    it.post.toPost()
                )
            )
        }

        recyclerAdapter.likeClicks
            .observe(viewLifecycleOwner) { post ->
                viewModel.accept(GroupViewModel.UiAction.LikePost(post.post))
            }

        recyclerAdapter.deletePostClicked
            .observe(viewLifecycleOwner) { post ->
                MaterialDialog(requireContext()).show {
                    title(R.string.delete)
                    positiveButton(R.string.yes) {
                        // isLoading is set before the delete request; every later news event sets
                        // it back to false.
                        isLoading = true
                        viewModel.accept(
                            GroupViewModel.UiAction.DeletePost(
                                post.first,
                                post.second
                            )
                        )
                    }
                    negativeButton(R.string.no)
                }
            }

        // Ties the app bar scroll offset to the main and title layouts, scoped to the fragment
        // lifecycle.
        binding.toolbar.dashboardToolbarAppBarLayout.onOffsetChangedListener(
            lifecycle,
            binding.toolbar.dashboardToolbarMainConstraintLayout,
            binding.toolbar.dashboardToolbarTitleLinearLayout
        )

        // This button closes the screen rather than opening a filter.
        binding.filterImageView.setOnClickListener {
            back()
        }

        binding.newPostImageView.setOnClickListener {
            findNavController().navigate(
                GroupFragmentDirections.actionGroupFragmentToCreatePostGroupFragment(
                    viewModel.state.value.data?.id?.toLong()!!
                )
            )
        }

        // viewModel.news delivers one-off events. Each event clears isLoading first, so a pending
        // delete ends whatever event arrives.
        viewModel.news
            .observe(viewLifecycleOwner) {
                isLoading = false
                when (it) {
                    is GroupViewModel.Event.PostDeleted -> {
                        // Only the removed row is notified, by the position the view model
                        // reports.
                        recyclerAdapter.notifyItemRemoved(it.position)
                    }
                    is GroupViewModel.Event.PostComplainted -> {
                        toast(R.string.post_complainted)
                    }

                    is GroupViewModel.Event.Toast -> {
                        toast(it.msg)
                    }
                    GroupViewModel.Event.NavBack -> {
                        back()
                    }
                    is GroupViewModel.Event.ToastMsg -> {
                        toast(it.msg)
                    }
                }
            }

        // Picks one of four menus. Having myRequest 1 or subscribe 1 adds a leave item, and
        // isAdmin picks the admin version. For example, subscribe 1 with isAdmin false gives
        // group_with_leave.
        binding.moreImageView.setOnClickListener {
            if (
                viewModel.state.value.data?.myRequest == 1 ||
                viewModel.state.value.data?.subscribe == 1
            ) {

                if (viewModel.state.value.data?.isAdmin == true) {
                    showMenu(it, R.menu.group_admin_with_leave)
                } else {
                    showMenu(it, R.menu.group_with_leave)
                }


            } else if (viewModel.state.value.data?.isAdmin == true) {
                showMenu(it, R.menu.group_admin)
            } else {
                showMenu(it, R.menu.group)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the update flag that the comment and edit clicks set before leaving this screen.
        viewModel.accept(GroupViewModel.UiAction.RememberNeedToUpdate(false))
    }

    /**
     * Inflates the chosen menu into a popup anchored at the clicked view and routes item ids to
     * view model actions or navigation. The same handler serves all four menus, so ids missing
     * from a menu are never dispatched.
     */
    private fun showMenu(v: View, menuRes: Int) {
        PopupMenu(requireContext(), v).run {
            menuInflater.inflate(menuRes, menu)

            setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.complaint -> {
                        // Group complaint, sent only after confirmation.
                        requireContext().showAlertDialog(
                            getText(R.string.complaint),
                            getText(R.string.shure_complaint),
                            okCallback = {
                                viewModel.accept(GroupViewModel.UiAction.Complaint)
                            }
                        )
                    }
                    R.id.sharing -> {
                        // Shares the prefix plus the current group id, for example id 42 gives the
                        // prefix followed by 42.
                        requireContext().sendShareIntent(
                            POST_URL + (viewModel.state.value.data?.id)
                        )
                    }
                    R.id.edit -> {
                        findNavController().navigate(
                            GroupFragmentDirections.actionGroupFragmentToMakingGroupFragment(
                                viewModel.state.value.data?.id!!
                            )
                        )
                    }
                    R.id.requests -> {
                        findNavController().navigate(
                            GroupFragmentDirections.actionGroupFragmentToRequestGroupFragment(
                                viewModel.state.value.data?.id!!
                            )
                        )
                    }
                    R.id.leave -> {
                        // Leaving uses the same action as joining, with false.
                        viewModel.accept(GroupViewModel.UiAction.Sub(false))
                    }
                    R.id.invite -> {
                        findNavController().navigate(
                            GroupFragmentDirections.actionGroupFragmentToInviteFriendFragment(
                                viewModel.state.value.data?.id!!
                            )
                        )
                    }
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the auto player together with the view, since it was attached to this view's
        // recycler.
        autoPlayerManager?.release()
    }
}
