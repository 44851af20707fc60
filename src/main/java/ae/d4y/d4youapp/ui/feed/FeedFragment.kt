/*
 * Shows a paged feed of posts, auto-plays their videos and turns taps on posts into navigation or
 * view model actions. Pages flow from viewModel.posts into PostsAdapter through submitData. The
 * adapter's LiveData click streams either navigate or call viewModel.accept with a UiAction, and
 * viewModel.news events come back as toasts, refreshes and a cleared isLoading. The needToUpdate
 * flag in view model state, together with isSwipeRefresh, decides whether the next page update
 * scrolls the list to the top. The recycler gets its layout manager and adapter before
 * AutoPlayerManager attaches to it, and that manager is released in onDestroyView.
 */
package ae.d4y.d4youapp.ui.feed

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.autovideo.AutoPlayerManager
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.FeedFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache
import ae.d4y.d4youapp.util.swipes
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.buildFadeNavOptions
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.util.recycler.paging.PostType
import ae.d4y.d4youapp.util.recycler.paging.PostsAdapter
import ae.d4y.d4youapp.util.recycler.paging.VideoState
import ae.d4y.d4youapp.viewmodel.FeedViewModel
import ae.d4y.d4youapp.viewmodel.FeedViewModel.Event
import ae.d4y.d4youapp.viewmodel.FeedViewModel.UiAction.ComplaintPost
import ae.d4y.d4youapp.viewmodel.FeedViewModel.UiAction.DeletePost
import ae.d4y.d4youapp.viewmodel.FeedViewModel.UiAction.LikePost
import ae.d4y.d4youapp.viewmodel.FeedViewModel.UiAction.RememberNeedToUpdate

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog

import dagger.hilt.android.AndroidEntryPoint

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedFragment : Hilt_FeedFragment(R.layout.feed_fragment){

    /**
     * Set to true when a swipe starts a refresh, and cleared by the pages-updated collector once
     * the list has been scrolled back to the top.
     */
    private var isSwipeRefresh = false

    /**
     * Built in onViewCreated and released in onDestroyView. It is nullable, so release is skipped
     * if it was never created.
     */
    private var autoPlayerManager: AutoPlayerManager? = null

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var exoPlayerVideoCache: ExoPlayerVideoCache

    private val viewModel by viewModels<FeedViewModel>()

    private val binding by viewBinding(FeedFragmentBinding::bind)

    /**
     * The lazy adapter is first built in onViewCreated, after Hilt has injected
     * preferencesRepository. Because it belongs to the fragment rather than the view, the same
     * adapter survives view recreation.
     */
    private val postsAdapter: PostsAdapter by lazy {
        PostsAdapter(preferencesRepository)
    }

    override val statusBarColor = R.color.white



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The no-internet screen is opened here, but the rest of the setup still runs.
        if (!checkInternet(requireContext())) findNavController().navigate(FeedFragmentDirections.actionBottomNavFeedToNoInternetConnectionFragment())

        // needToUpdate is set before leaving for post creation or filters, so returning to this
        // screen reloads the feed.
        if (viewModel.state.value.needToUpdate) {
            postsAdapter.refresh()
        }

        // On every page update the list jumps to the top only when an update was requested. For
        // example, after a swipe isSwipeRefresh is true, so the list scrolls to 0 once and the
        // flag is cleared. Later appends therefore keep the scroll position.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            postsAdapter.onPagesUpdatedFlow.collect {
                if (viewModel.state.value.needToUpdate || isSwipeRefresh) {
                    viewModel.accept(RememberNeedToUpdate(false))
                    binding.postsRecycler.layoutManager?.scrollToPosition(0)
                    isSwipeRefresh = false
                }
            }
        }


        postsAdapter.likesListClick.observe(viewLifecycleOwner) {
            findNavController().navigate(
                FeedFragmentDirections.actionBottomNavFeedToLikesUsersFragment(
                    it.first.id
                )
            )
        }

        binding.feedAppBarLayout.adjustWithWindowInsets(adjustPaddingTop = true)
        binding.feedFragment.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The mediator's refresh state only controls the spinner. Loading leaves it as it is,
        // NotLoading, Error or an absent mediator state stop it, and only a SocketTimeoutException
        // also shows a toast.
        postsAdapter.addLoadStateListener { state ->
            val refreshState = state.mediator?.refresh
            when {
                refreshState is LoadState.NotLoading -> binding.swipeRefreshLayout.isRefreshing = false
                refreshState == LoadState.Loading -> {}
                refreshState is LoadState.Error -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (refreshState.error is SocketTimeoutException) {
                        toast(R.string.no_connection)
                    }
                }
                refreshState == null -> binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // Swipes are collected only while the view is at least STARTED; each one marks the refresh
        // as swipe-driven before reloading.
        val swipes = binding.swipeRefreshLayout.swipes()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                swipes.collect {
                    isSwipeRefresh = true
                    postsAdapter.refresh()
                }
            }
        }
        // The inherited isLoading is true while the source is loading in any direction (refresh,
        // append or prepend), and false otherwise.
        postsAdapter.addLoadStateListener { state ->
            when {
                state.source.refresh is LoadState.Loading -> true
                state.source.append is LoadState.Loading -> true
                state.source.prepend is LoadState.Loading -> true
                else -> false
            }.let { isLoading = it }
        }
        // The pair from the adapter is sent as ComplaintPost only after the user confirms the
        // dialog.
        postsAdapter.complaint.observe(viewLifecycleOwner) {
            requireContext().showAlertDialog(
                getText(R.string.complaint),
                getText(R.string.shure_complaint),
                okCallback = {
                    viewModel.accept(ComplaintPost(it.first, it.second))
                }
            )
        }
        postsAdapter.profileClicks.observe(viewLifecycleOwner) {
            // Group posts open the group screen with the item's id; every other postType opens the
            // profile screen.
            when (it.postType) {
                PostType.Group.number ->
                    findNavController().navigate(
                        FeedFragmentDirections.actionBottomNavFeedToGroupFragment(
                            it.id
                        )
                    )
                else -> {
                    findNavController().navigate(
                        FeedFragmentDirections.actionBottomNavFeedToBottomNavProfile(
                            it.id
                        )
                    )
                }
            }
        }

        postsAdapter.videoPlay.observe(viewLifecycleOwner) {
            findNavController().navigate(
                FeedFragmentDirections.actionBottomNavFeedToVideoFragment(
                    it
                )
            )
        }

        // The clicked view becomes a shared element named "transition_post_item". When the author
        // has no userPostType, the post type falls back to User.
        postsAdapter.commentClicks.observe(viewLifecycleOwner) {
            val extras = FragmentNavigatorExtras(
                it.view to "transition_post_item"
            )
            findNavController().navigate(
                FeedFragmentDirections.actionBottomNavFeedToPostFragment(
                    postId = it.post.id.toLong(),
                    postType = it.post.author.userPostType ?: PostType.User.number
                ), extras
            )
        }
        postsAdapter.correctClicks.observe(viewLifecycleOwner) {
            findNavController().navigate(
                FeedFragmentDirections.actionBottomNavFeedToPostCorrectFragment(
                    it.post
                )
            )
        }
        postsAdapter.likeClicks.observe(viewLifecycleOwner) {
            viewModel.accept(LikePost(it.post))
        }
        postsAdapter.imageClicks.observe(viewLifecycleOwner) {
            try {
                findNavController().navigate(
                    FeedFragmentDirections.actionBottomNavFeedToFullScreenImageDialog(
                        Uri.parse(it)
                    )
                )
            } catch (ex: IllegalArgumentException) {
                // Malformed image links are ignored
            }
        }
        postsAdapter.deletePostClicked.observe(viewLifecycleOwner) { data ->
            MaterialDialog(requireContext()).show {
                title(R.string.delete)
                positiveButton(R.string.yes) {
                    // isLoading stays on until the next news event, such as PostDeleted, clears
                    // it.
                    isLoading = true
                    viewModel.accept(DeletePost(data.first, data.second))

                }
                negativeButton(R.string.no)
            }
        }
        binding.newPostImageView.setOnClickListener {
            // The flag is set before leaving so that, on return, onViewCreated refreshes the feed
            // and the next page update scrolls to the top.
            viewModel.accept(RememberNeedToUpdate(true))
            findNavController().navigate(
                FeedFragmentDirections.actionBottomNavFeedToCreatePostFragment(),
                buildFadeNavOptions()
            )
        }
        binding.filterImageView.setOnClickListener {
            viewModel.accept(RememberNeedToUpdate(true))
            findNavController().navigate(
                FeedFragmentDirections.actionBottomNavFeedToFiltersFragment(111L),
                null
            )
        }

        binding.postsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.postsRecycler.adapter = postsAdapter

        // Video items are found by R.id.exoPlayer in each row, play without controls, and start
        // muted or unmuted from the shared VideoState.isMute.
        autoPlayerManager = AutoPlayerManager(this)
            .apply {
                autoPlayerId = R.id.exoPlayer
                useController = false
                mute = VideoState.isMute
                attachRecyclerView(binding.postsRecycler)
                setup(exoPlayerVideoCache)
            }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new PagingData is submitted from the fragment's lifecycleScope, and only
                // once the fragment is resumed.
                viewModel.posts.collect { data ->
                    lifecycleScope.launchWhenResumed {
                        postsAdapter.submitData(data)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state flow is collected while STARTED, but its values are not used here;
                // state is read directly through state.value elsewhere.
                viewModel.state.collect { }
            }
        }

        // isLoading is cleared for every event, including ones that match no branch below.
        viewModel.news.observe(viewLifecycleOwner) { event ->
            isLoading = false
            when {
                event is Event.PostDeleted -> {
                    // The paged data is reloaded so the deleted post drops out of the list.
                    postsAdapter.refresh()
                }
                event == Event.PostComplainted -> {
                    toast(R.string.post_complainted)
                }
                event is Event.Toast -> {
                    toast(event.msg)
                }
            }
        }
        // The enter transition waits for the first pre-draw so the shared post element can animate
        // in. Any exception thrown while postponing is ignored.
        try {
            postponeEnterTransition()
            view.doOnPreDraw { startPostponedEnterTransition() }
        } catch (ex: Exception) {
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the auto-player that was tied to the destroyed view's recycler.
        autoPlayerManager?.release()
    }

}
