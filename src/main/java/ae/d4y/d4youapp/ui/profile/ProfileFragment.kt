/*
 * Shows a user profile screen, either the signed-in user's own or someone else's, by tying view
 * bindings to a ProfileViewModel and a paged PostsAdapter. onViewCreated builds the adapters and
 * registers click listeners and observers. User taps become UiAction objects passed to
 * profileViewModel.accept, and the view model answers through its news stream of Event values,
 * which the fragment maps to the private navigate and dialog helpers. Loaded state goes to
 * onUserProfileUpdate, paged posts to onPostsUpdate and the gift list to updateGifts, and each of
 * these rewrites the existing views in place. The isLoading flag is raised before some actions and
 * cleared when an event arrives or after a Loaded state has been drawn.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.autovideo.AutoPlayerManager
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.ProfileFragmentBinding
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.model.ui.GiftUi
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.ui.gifts.GiftDialog
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache
import ae.d4y.d4youapp.util.extensions.buildFadeNavOptions
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.util.recycler.adapter.GiftsAdapter
import ae.d4y.d4youapp.util.recycler.paging.ClickedPost
import ae.d4y.d4youapp.util.recycler.paging.PostType
import ae.d4y.d4youapp.util.recycler.paging.PostsAdapter
import ae.d4y.d4youapp.util.recycler.paging.VideoState
import ae.d4y.d4youapp.viewmodel.ProfileViewModel
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.Event
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.State.Loaded
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.UiAction.OnPostClick
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.UiAction.UpdatePhotoFromUri
import ae.d4y.d4youapp.viewmodel.PromoGiftViewModel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.google.android.gms.maps.model.LatLng
import com.todou.nestrefresh.RefreshBarLayout
import com.todou.nestrefresh.base.OnRefreshListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.profile_fragment) {

    /**
     * Needed to build postsAdapter, so that lazy property must not be read before injection has
     * happened.
     */
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override val lightStatusBarText: Boolean = true
    override val statusBarColor: Int = R.color.transparency

    /**
     * Scoped to the activity, so its hasVipOther value is shared with other fragments of the same
     * activity, not owned by this screen.
     */
    private val giftVipViewModel: PromoGiftViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it survives view recreation, so state and events keep flowing when
     * the view is rebuilt.
     */
    internal val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Bound from the fragment's root view; valid only while the view exists, between onViewCreated
     * and onDestroyView.
     */
    internal val binding: ProfileFragmentBinding by viewBinding(ProfileFragmentBinding::bind)
    /**
     * Created once on first use and kept for the whole fragment, so the same instance and its
     * paging data are handed to each new RecyclerView in onViewCreated.
     */
    internal val postsAdapter: PostsAdapter by lazy { PostsAdapter(preferencesRepository) }
    /**
     * Rebuilt in each onViewCreated; kept as a field so updateGifts can reach it later.
     */
    private var giftsAdapter: GiftsAdapter? = null
    /**
     * Rebuilt in each onViewCreated; onUserProfileUpdate feeds it the photo URLs.
     */
    private var photoAdapter: RendererRecyclerViewAdapter? = null

    /**
     * Passed to AutoPlayerManager.setup so post videos can use the shared cache.
     */
    @Inject
    lateinit var exoPlayerVideoCache: ExoPlayerVideoCache
    /**
     * Created in onViewCreated and released in onDestroyView, which pairs each manager with one
     * view.
     */
    private var autoPlayerManager: AutoPlayerManager? = null

    /**
     * Its callback opens the filter screen, whose result comes back through the
     * "filter_fragment_args" listener below.
     */
    private var imagePicker: ImageSinglePicker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for window insets to be dispatched again to the coordinator, so it gets them for
        // this screen with its transparent status bar.
        ViewCompat.requestApplyInsets(binding.coordinatorProfile)
        // Receives the edited photo from the filter screen under the key "single", the same key
        // passed in FilterData below. A missing Uri is ignored; otherwise the spinner is shown and
        // the view model uploads the photo.
        setFragmentResultListener("filter_fragment_args") { _, bundle ->
            val resultUri: Uri? = bundle.getParcelable("single")
            resultUri?.let {
                isLoading = true
                profileViewModel.accept(UpdatePhotoFromUri(it))
            }
        }
        // On a successful pick the image goes to the filter screen. navigate throws
        // IllegalArgumentException when the current destination does not own the action, so that
        // case is only logged.
        imagePicker = ImageSinglePicker(this, openFilterFragment = { success, error ->
            try {
                val action =
                    ProfileFragmentDirections.actionProfileFragmentToFilterFragment(FilterData("single", success))
                findNavController().navigate(action)
            } catch (e: IllegalArgumentException) {
                Timber.tag("ProfileFragment").w("Error Pick Main Photo")
            }
        })
        giftsAdapter = GiftsAdapter()
        // PhotoDiff lets later setItems calls from onUserProfileUpdate update only the changed
        // photos instead of rebinding the whole strip.
        photoAdapter = RendererRecyclerViewAdapter().apply {
            setDiffCallback(PhotoDiff())
            registerViewFinder { DefaultViewFinder(it) }
            registerRenderer(PhotoRenderer())
        }
        // One object implements both the SwipeRefreshLayout and the nestrefresh OnRefreshListener
        // interfaces with a single onRefresh. A pull reloads the posts paging source and the
        // profile data together.
        binding.swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener,
            OnRefreshListener {
            override fun onRefresh() {
                postsAdapter.refresh()
                profileViewModel.update()
            }
        })
        // Checked once per view creation. When offline, the no-internet screen is opened, but the
        // setup below still runs, so listeners exist if the user comes back.
        val isConnected = checkInternet(requireContext())
        if (!isConnected) {
            try {
                findNavController().navigate(ProfileFragmentDirections.actionBottomNavProfileToNoInternetConnectionFragment())
            } catch (_: IllegalArgumentException) {
            }
        }
        // Every adapter LiveData here is observed with viewLifecycleOwner, so observers are
        // removed with the view and are not doubled when the view is recreated. it.first is the
        // post whose likers are listed.
        postsAdapter.likesListClick.observe(viewLifecycleOwner) {
            try {
                val action = ProfileFragmentDirections.actionBottomNavProfileToLikesUsersFragment(it.first.id)
                findNavController().navigate(action)
            } catch (e: IllegalArgumentException) {
            }
        }
        // The emitted value is a collection; the "no posts" placeholder shows only when it is
        // empty.
        profileViewModel.isEmptyListPost.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.noPosts.isVisible = false
            } else {
                binding.noPosts.isVisible = true
            }
        }
        // Comment taps are forwarded unchanged as OnPostClick; the view model decides which event,
        // if any, follows.
        postsAdapter.commentClicks.observe(viewLifecycleOwner) {
            profileViewModel.accept(OnPostClick(it))
        }
        postsAdapter.likeClicks.observe(viewLifecycleOwner) {
            profileViewModel.accept(ProfileViewModel.UiAction.PostLiked(it.post))
        }
        // The adapter emits the image as a string, which is parsed into a Uri for the full-screen
        // dialog.
        postsAdapter.imageClicks.observe(viewLifecycleOwner) {
            try {
                findNavController().navigate(ProfileFragmentDirections.actionBottomNavProfileToFullScreenImageDialog(Uri.parse(it)))
            } catch (e: IllegalArgumentException) {
            }
        }
        // Recolors the credits, friends and subscribers tiles. onUserProfileUpdate writes the same
        // colors from Loaded.hasVip, so whichever of the two runs last decides the look.
        giftVipViewModel.hasVipOther.observe(viewLifecycleOwner) { hasVip ->
            binding.vipLayout.isVisible = hasVip
            binding.promoButton.isVisible = hasVip.not()
            if (hasVip) {
                binding.creditsPopularityLayout.creditsTextView.setTextColor(resources.getColor(R.color.popularity_middle))
                binding.creditsPopularityLayout.subTextView.setTextColor(resources.getColor(R.color.popularity_middle))
                binding.creditsPopularityLayout.friendTextView.setTextColor(resources.getColor(R.color.popularity_middle))
                binding.creditsPopularityLayout.subLabel.setTextColor(resources.getColor(R.color.white))
                binding.creditsPopularityLayout.friendLabel.setTextColor(resources.getColor(R.color.white))
                binding.creditsPopularityLayout.creditsLabel.setTextColor(resources.getColor(R.color.white))
                binding.creditsPopularityLayout.afikRoot.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.profile_vip_color)
                )
                binding.creditsPopularityLayout.friendRoot.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.profile_vip_color)
                )
                binding.creditsPopularityLayout.subRoot.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.profile_vip_color)
                )
            } else {
                binding.creditsPopularityLayout.afikRoot.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.liteWhite)
                )
                binding.creditsPopularityLayout.friendRoot.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.liteWhite)
                )
                binding.creditsPopularityLayout.subRoot.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.liteWhite)
                )
                binding.creditsPopularityLayout.subLabel.setTextColor(resources.getColor(R.color.liteGray))
                binding.creditsPopularityLayout.friendLabel.setTextColor(resources.getColor(R.color.liteGray))
                binding.creditsPopularityLayout.creditsLabel.setTextColor(resources.getColor(R.color.liteGray))
                binding.creditsPopularityLayout.creditsTextView.setTextColor(resources.getColor(R.color.black))
                binding.creditsPopularityLayout.subTextView.setTextColor(resources.getColor(R.color.black))
                binding.creditsPopularityLayout.friendTextView.setTextColor(resources.getColor(R.color.black))

            }
        }

        // Asks for confirmation first; only the positive button sends DeletePost with the pair
        // from the adapter. A later PostDeleted event refreshes the list.
        postsAdapter.deletePostClicked.observe(viewLifecycleOwner) {
            MaterialDialog(requireContext()).apply {
                title(R.string.delete)
                positiveButton(R.string.yes) { _ ->
                    profileViewModel.accept(ProfileViewModel.UiAction.DeletePost(it.first, it.second))
                }
                negativeButton(R.string.no)
            }.show()
        }
        // Only the OK callback sends ComplaintPost; dismissing the dialog sends nothing.
        postsAdapter.complaint.observe(viewLifecycleOwner) { it ->
            requireContext().showAlertDialog(
                title = getText(R.string.complaint),
                message = getText(R.string.shure_complaint),
                okCallback = { profileViewModel.accept(ProfileViewModel.UiAction.ComplaintPost(it.first, it.second)) }
            )
        }
        // Shows the spinner, then opens the edit screen. The refresh is requested right after the
        // navigate call, whether or not navigation succeeded.
        postsAdapter.correctClicks.observe(viewLifecycleOwner) {
            isLoading = true
            try {
                findNavController().navigate(
                    ProfileFragmentDirections.actionBottomNavProfileToPostCorrectFragment(
                        it.post
                    )
                )
            } catch (e: IllegalArgumentException) {
            }
            postsAdapter.refresh()
        }
        postsAdapter.videoPlay.observe(viewLifecycleOwner) {
            try {
                findNavController().navigate(ProfileFragmentDirections.actionBottomNavProfileToVideoFragment(it))
            } catch (e: IllegalArgumentException) {
            }
        }
        // Uses the view model's profileId, meaning the profile being shown, not the signed-in
        // user.
        binding.userProfileInfoLayout.addImageView.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.AddFriend(profileViewModel.profileId))
        }
        // These buttons start collapsed; onUserProfileUpdate later sets each one's visibility from
        // the Loaded flags.
        binding.userProfileInfoLayout.cameraImageView.apply {
            collapse()
        }
        binding.userProfileInfoLayout.profileAvatarSettingsImageView.apply {
            collapse()
        }
        binding.userProfileInfoLayout.profileAvatarMoreImageView.apply {
            collapse()
        }
        binding.userProfileInfoLayout.backImageView.apply {
            collapse()
        }
        binding.userProfileInfoLayout.sendImageView.apply {
            collapse()
        }
        binding.sendGiftButton.apply {
            collapse()
        }
        // Only sends the action; the picker starts when the ChoosePhotoScreen event comes back.
        binding.userProfileInfoLayout.cameraImageView.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.OnChoosePhotoClicked)
        }

        // Acts only for the user's own profile in Loaded state; otherwise the tap is ignored.
        // getAfikButton below sends OnCreditClicked with no such check.
        binding.creditsPopularityLayout.afikRoot.setOnClickListener {
            if (profileViewModel.state.value is Loaded) {
                if ((profileViewModel.state.value as Loaded).isSelfProfile) {
                    profileViewModel.accept(ProfileViewModel.UiAction.OnCreditClicked)
                }
            }
        }
        // friendRoot and subRoot open the same list screen and differ only in the Boolean
        // argument: false here, true for subRoot.
        binding.creditsPopularityLayout.friendRoot.setOnClickListener {
            try {
                findNavController().navigate(
                    ProfileFragmentDirections.actionBottomNavProfileToFriendListFragment(
                        false, profileViewModel.profileId
                    )
                )
            } catch (e: IllegalArgumentException) {
            }
        }
        binding.creditsPopularityLayout.subRoot.setOnClickListener {
            try {
                findNavController().navigate(
                    ProfileFragmentDirections.actionBottomNavProfileToFriendListFragment(
                        true,
                        profileViewModel.profileId
                    )
                )
            } catch (e: IllegalArgumentException) {
            }
        }
        binding.userProfileInfoLayout.profileAvatarSettingsImageView.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.OnSettingsClicked)
        }
        // A new popup is built on each tap, so the block title always reflects isBlocked at tap
        // time.
        binding.userProfileInfoLayout.profileAvatarMoreImageView.setOnClickListener {
            PopupMenu(requireContext(), binding.userProfileInfoLayout.profileAvatarMoreImageView).apply {
                inflate(R.menu.profile)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.copy_id -> {
                            val clipboard =
                                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // If the state is not Loaded, null is passed as the copied text.
                            val clip =
                                ClipData.newPlainText(
                                    "label",
                                    (profileViewModel.state.value as? Loaded)?.identity
                                )
                            clipboard.setPrimaryClip(clip)
                            true

                        }
                        R.id.complaint -> {
                            profileViewModel.accept(ProfileViewModel.UiAction.Complaint)
                            true
                        }
                        R.id.block -> {
                            profileViewModel.accept(ProfileViewModel.UiAction.Block)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
                .apply {
                    // Renames the item at index 0 of the inflated menu. The Block action itself is
                    // sent either way, and the view model decides what it means.
                    if (profileViewModel.isBlocked) {
                        this.menu.getItem(0).title = getString(R.string.unblock)
                    }
                }
                .show()
        }
        binding.userProfileInfoLayout.backImageView.setOnClickListener {
            back()
        }
        // Placeholder listener; onUserProfileUpdate replaces it with one that sends OnChatClicked.
        binding.userProfileInfoLayout.sendImageView.setOnClickListener { }
        // Stays collapsed until hasVipOther or a Loaded state decides VIP visibility.
        binding.vipLayout.collapse()

        binding.userProfileLayout.photoRecycler.apply {
            adapter = photoAdapter
        }
        // Does nothing unless the state is Loaded with a non-null lastLocation.
        binding.userProfileInfoLayout.findOnMap.setOnClickListener {
            (profileViewModel.state.value as? Loaded)?.lastLocation?.let {
                profileViewModel.accept(ProfileViewModel.UiAction.MapScreen(it))
            }
        }
        binding.userPostsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = postsAdapter
        }
        // Plays videos found under R.id.exoPlayer in post rows, with no controller. The mute value
        // is copied from VideoState.isMute when the view is created.
        autoPlayerManager = AutoPlayerManager(this).apply {
            autoPlayerId = R.id.exoPlayer
            useController = false
            mute = VideoState.isMute
            attachRecyclerView(binding.userPostsRecyclerView)
            setup(exoPlayerVideoCache)
        }
        // Four columns match the take(4) in updateGifts, so the preview fits in one row.
        binding.giftsLayout.giftsRecycler.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = giftsAdapter
            giftsAdapter?.itemClicked?.observe(viewLifecycleOwner) {
                profileViewModel.accept(ProfileViewModel.UiAction.GiftClicked(it))
            }
        }
        // Only Loaded states reach the views; all other states are ignored here.
        profileViewModel.state.observe {
            if (it is Loaded) onUserProfileUpdate(it)
        }
        profileViewModel.posts.observe {
            onPostsUpdate(it)
        }

        // A missing id becomes an empty string before it is passed to RemoveGift.
        setFragmentResultListener("gift_dialog_result-PROFILE") { _, bundle ->
            val resultId = bundle.getString("id")
            profileViewModel.accept(ProfileViewModel.UiAction.RemoveGift(giftId = resultId ?: ""))
        }

        // The spinner follows the adapter's refresh state. A pull-to-refresh shows it while
        // loading, and it is cleared once refresh is no longer Loading.
        postsAdapter?.loadStateFlow?.let { loadStateFlow ->
            loadStateFlow.observe {
                isLoading = it.refresh is LoadState.Loading
            }
        }
        // The raw count is shown as plain text with no formatting.
        profileViewModel.creditsCount.observe {
            binding.creditsPopularityLayout.creditsTextView.text = it.toString()
        }
        // A null gift list leaves the gift views as they are.
        profileViewModel.gifts.observe {
            it?.let { updateGifts(it) }
        }
        // Runs in the view's lifecycle scope, so the collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeProfilePopularity(profileViewModel.popularity, this@ProfileFragment) }
        // isLoading is cleared before any event is handled, so every event ends a spinner started
        // by actions such as a photo upload or an edit.
        profileViewModel.news.observe(viewLifecycleOwner) {
            isLoading = false
            when (it) {
                is ProfileViewModel.Event.SympathyScreen -> navigateToSympathy(it.sympathy)
                Event.PromoDialog -> navigateToPromo()
                Event.PromoGiftDialog -> navigateToGiftPromo()
                is Event.PostScreen -> navigateToPost(it.clickedPost)
                Event.ChoosePhotoScreen -> navigateToChoosePhotoFragment()
                Event.SettingsScreen -> navigateToSettings()
                is Event.SendGiftScreen -> navigateToSendGift(it.profileId, it.name)
                is Event.ChatScreen -> navigateToChat(it.chatData)
                is Event.GiftsScreen -> navigateToGifts(it.profileId)
                is Event.CreditsScreen -> navigateToCredits()
                is Event.InviteScreen -> navigateToInvite()
                is Event.MapScreen -> navigateToMap(it.latLng)
                is Event.PostDeleted -> postsAdapter?.refresh()
                is Event.NavGift -> onGiftClicked(it.giftUiItemUi, it.isSelfProfile)
                is Event.PostComplainted -> toast(R.string.post_complainted)
                is Event.Toast -> toast(it.msg)
            }
        }
    }

    /**
     * Like the other helpers here that call the NavController, this swallows
     * IllegalArgumentException, which navigate throws when the current destination has no such
     * action.
     */
    private fun navigateToSympathy(sympathy: Sympathy) {
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToSympathyEventFragment(
                    sympathy
                )
            )
        } catch (_: IllegalArgumentException) {
        }
    }

    private fun navigateToPromo() {
        try {
            findNavController().navigate(ProfileFragmentDirections.actionBottomNavProfileToPromoFragment())
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Passes the id of the profile being shown, which is the gift recipient when it is not the
     * user's own.
     */
    private fun navigateToGiftPromo() {
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToPromoGiftFragment(
                    profileViewModel.profileId
                )
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun navigateToInvite() {
        try {
            findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToInviteFragment())
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * The post id is converted to Long; the other two arguments are fixed, using
     * PostType.User.number.
     */
    private fun navigateToPost(it: ClickedPost) {
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToPostFragment(
                    it.post.id.toLong(),
                    0,
                    PostType.User.number
                )
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Not a navigation: it hides the keyboard and starts the picker. The result comes back through
     * openFilterFragment and then the filter result listener.
     */
    private fun navigateToChoosePhotoFragment() {
        hideKeyboard()
        imagePicker?.start()
    }

    /**
     * Fade transitions are used here and for the gifts screen; the other destinations use the
     * default animations.
     */
    private fun navigateToSettings() {
        val navOptions = buildFadeNavOptions()
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToSettingsFragment(),
                navOptions
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun navigateToSendGift(profileId: Long, name: String) {
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToSendGiftFragment(
                    profileId,
                    name
                )
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * The last chat argument is always null from this screen.
     */
    private fun navigateToChat(chatData: ProfileViewModel.ChatData) {
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToChatFragment(
                    chatData.buddyId,
                    chatData.buddyAvatarUrl,
                    chatData.buddyName,
                    null
                )
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun navigateToGifts(profileId: Long) {
        val navOptions = buildFadeNavOptions()
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToGiftsFragment(profileId),
                navOptions
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun navigateToMap(latLng: LatLng) {
        try {
            findNavController().navigate(ProfileFragmentDirections.actionBottomNavProfileToBottomNavMap(latLng))
        } catch (_: IllegalArgumentException) {
        }
    }

    private fun navigateToCredits() {
        try {
            findNavController().navigate(ProfileFragmentDirections.actionBottomNavProfileToCreditsFragment())
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * The dialog gets a different screen title for the user's own profile than for someone else's,
     * chosen by isSelfProfile.
     */
    private fun onGiftClicked(giftItemUi: GiftUi, isSelfProfile: Boolean) {
        try {
            findNavController().navigate(
                ProfileFragmentDirections.actionBottomNavProfileToGiftDialog(
                    fromScreen = if (isSelfProfile) GiftDialog.Companion.Screen.Profile.title else GiftDialog.Companion.Screen.ProfileNotMy.title,
                    giftUi = giftItemUi
                )
            )
        } catch (_: IllegalArgumentException) {
        }
    }


    /**
     * Runs in the fragment's lifecycle scope and waits until the fragment is resumed. submitData
     * suspends while this PagingData is active, so each new emission replaces the previous one.
     */
    internal fun onPostsUpdate(it: PagingData<Post>) {
        lifecycleScope.launchWhenResumed {
            postsAdapter?.submitData(it)
        }
    }

    /**
     * Example: with 7 gifts, 4 are shown, the counter reads "7" and "view all" is visible. With 0
     * gifts, the grid and "view all" are hidden, but the label stays with "0".
     */
    internal fun updateGifts(it: List<GiftUi>) {
        val b = binding
        giftsAdapter?.submitList(it.take(4))
        b.giftsLayout.viewAllGiftsLabel.isVisible = it.isNotEmpty()
        b.giftsLayout.giftsLabel.isVisible = true
        b.giftsLayout.giftsTextView.text = it.size.toString()
        b.giftsLayout.giftsRecycler.isVisible = it.isNotEmpty()
    }

    /**
     * Called on every Loaded emission. It overwrites visibility, text, colors and click listeners
     * each time, so it shows nothing left over from an earlier state.
     */
    internal fun onUserProfileUpdate(it: Loaded) {
        val b = binding

        // The add button is hidden on the user's own profile; its icon depends on isFriend.
        b.userProfileInfoLayout.addImageView.isVisible = !it.isSelfProfile
        if (it.isFriend) {
            b.userProfileInfoLayout.addImageView.load(resources.getDrawable(R.drawable.ic_profile_add_white))
        } else {
            b.userProfileInfoLayout.addImageView.load(resources.getDrawable(R.drawable.ic_profile_add))
        }
        b.userProfileInfoLayout.userIdTextView.text = it.identity.toString()
        // The copied identity is the one from this Loaded value, captured when the listener is
        // set.
        b.userProfileInfoLayout.userIdTextView.setOnClickListener { _ ->
            toast(R.string.id_copy)
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("label", it.identity)
            clipboard.setPrimaryClip(clip)
        }

        // Without VIP, the promo button sends OnPromoClick on the user's own profile and
        // OnPromoGiftClick on someone else's; with VIP it is hidden and its listener is left
        // unchanged.
        b.promoButton.isVisible = !it.hasVip
        if (!it.hasVip) {
            if (it.isSelfProfile) {
                b.promoButton.setOnClickListener {
                    profileViewModel.accept(ProfileViewModel.UiAction.OnPromoClick)
                }
            } else {
                b.promoButton.setOnClickListener {
                    profileViewModel.accept(ProfileViewModel.UiAction.OnPromoGiftClick)
                }
            }
            b.promoButton.setText(it.vipButtonText)
        }

        // The same color sets as the hasVipOther observer, chosen here from Loaded.hasVip.
        b.vipLayout.isVisible = it.hasVip
        if (it.hasVip) {
            b.creditsPopularityLayout.creditsTextView.setTextColor(resources.getColor(R.color.popularity_middle))
            b.creditsPopularityLayout.subTextView.setTextColor(resources.getColor(R.color.popularity_middle))
            b.creditsPopularityLayout.friendTextView.setTextColor(resources.getColor(R.color.popularity_middle))
            b.creditsPopularityLayout.subLabel.setTextColor(resources.getColor(R.color.white))
            b.creditsPopularityLayout.friendLabel.setTextColor(resources.getColor(R.color.white))
            b.creditsPopularityLayout.creditsLabel.setTextColor(resources.getColor(R.color.white))

            b.creditsPopularityLayout.afikRoot.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.profile_vip_color)
            )
            b.creditsPopularityLayout.friendRoot.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.profile_vip_color)
            )
            b.creditsPopularityLayout.subRoot.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.profile_vip_color)
            )
        } else {
            b.creditsPopularityLayout.afikRoot.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.liteWhite)
            )
            b.creditsPopularityLayout.friendRoot.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.liteWhite)
            )
            b.creditsPopularityLayout.subRoot.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.liteWhite)
            )
            b.creditsPopularityLayout.subLabel.setTextColor(resources.getColor(R.color.liteGray))
            b.creditsPopularityLayout.friendLabel.setTextColor(resources.getColor(R.color.liteGray))
            b.creditsPopularityLayout.creditsLabel.setTextColor(resources.getColor(R.color.liteGray))
            b.creditsPopularityLayout.creditsTextView.setTextColor(resources.getColor(R.color.black))
            b.creditsPopularityLayout.subTextView.setTextColor(resources.getColor(R.color.black))
            b.creditsPopularityLayout.friendTextView.setTextColor(resources.getColor(R.color.black))
        }
        b.giftsLayout.viewAllGiftsLabel.setOnClickListener {
            this@ProfileFragment.profileViewModel.accept(ProfileViewModel.UiAction.OnGiftsClicked)
        }

        b.postsLabel.setText(it.postsLabelText)
        b.postsLabel.isVisible = true
        // profileDivider and the avatar gradient are looked up on the root view rather than
        // through the binding.
        requireView().findViewById<View>(R.id.profileDivider).isVisible = true
        b.userProfileInfoLayout.userNameTextView.text = it.name
        b.userProfileInfoLayout.userLocationTextView.text = it.location
        b.userProfileInfoLayout.userLocationTextView.isVisible = !it.location.isNullOrEmpty()
        b.userProfileInfoLayout.userStatusTextView.text = it.status
        b.userProfileInfoLayout.userStatusTextView.isVisible = !it.status.isNullOrEmpty()

        b.userProfileInfoLayout.cameraImageView.isVisible = it.isCameraButtonVisible
        b.userProfileInfoLayout.profileAvatarSettingsImageView.isVisible =
            it.isSettingsButtonVisible
        // The more menu and the settings button are mutually exclusive.
        b.userProfileInfoLayout.profileAvatarMoreImageView.isVisible =
            it.isSettingsButtonVisible.not()
        b.userProfileInfoLayout.backImageView.isVisible = it.isBackButtonVisible
        // Shown only for other users whose last location is known, matching the null check in the
        // click listener.
        b.userProfileInfoLayout.findOnMap.isVisible = !it.isSelfProfile && it.lastLocation != null
        // A null verified value counts as not verified.
        b.userProfileInfoLayout.verifyImageView.isVisible = it.verified == true
        b.userProfileInfoLayout.sendImageView.isVisible = it.isSendMsgButtonVisible
        b.userProfileInfoLayout.sendImageView.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.OnChatClicked)
        }
        // The send-gift and my-profile buttons are mutually exclusive.
        b.sendGiftButton.isVisible = it.isSendGiftButtonVisible
        b.myProfileButton.isVisible = it.isSendGiftButtonVisible.not()
        b.sendGiftButton.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.OnSendGiftClicked)
        }
        b.getAfikButton.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.OnCreditClicked)
        }

        b.inviteButton.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.OnInviteClicked)
        }

        b.hasInviteButton.setOnClickListener {
            profileViewModel.accept(ProfileViewModel.UiAction.OnInviteClicked)
        }

        // Invites apply only when the send-gift button is hidden. For example, a count of 3 shows
        // the badge with "3" and hides the plain invite button; null or 0 shows the plain button.
        // When the send-gift button is visible, both views are left as they were.
        if (it.isSendGiftButtonVisible.not()) {
            if (it.invitesCount != null && it.invitesCount > 0) {
                b.hasInviteFrameLayout.isVisible = true
                b.inviteButton.isVisible = false
                b.indicatorTextView.text = it.invitesCount.toString()
            } else {
                b.hasInviteFrameLayout.isVisible = false
                b.inviteButton.isVisible = true
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.profileAvatarBgPhotoGradient)
            .isVisible = true
        photoAdapter?.setItems(it.photoUrls)
        // Clears the spinner 400 ms after the state is drawn, on the main thread. The job runs in
        // the fragment's scope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(400L)
            withContext(Dispatchers.Main) {
                isLoading = false
            }
        }

        // A hidden profile of another user collapses the gifts, posts and promo views and shows
        // the send-gift button and the close text. The else branch only collapses the close text;
        // it does not restore the other views.
        if (it.isVisible.not() && it.isSelfProfile.not()) {
            b.myProfileButton.collapse()
            b.sendGiftButton.show()
            b.textClose.show()
            (b.toolbar.layoutParams as RefreshBarLayout.LayoutParams).scrollFlags = 1
            b.giftsLayout.root.collapse()
            b.postsLabel.collapse()
            b.noPosts.collapse()
            b.userPostsRecyclerView.collapse()
            b.promoButton.collapse()
        } else {
            b.textClose.collapse()
        }
    }

    /**
     * Releases the player when the view goes away; a new manager is built in the next
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        autoPlayerManager?.release()
    }

}
