/*
 * Backs a profile screen for either the signed-in user or another user, chosen by the saved
 * "profileId" argument. The UI sends UiAction values to accept, which either posts one-shot Event
 * values to _news or starts repository calls on IO coroutines. Those calls end in a toast, a
 * reload through update or initProfile, or a local change to a flow. initProfile is the main
 * loading path: it fetches the profile once and, on one's own page, also follows the stored self
 * profile. From each result it builds State.Loaded, reloads gifts, and fills popularity and the
 * credit or rating count. Posts come from a paging flow cached in viewModelScope, while
 * checkListPosts separately probes whether any post exists.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gift
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.response.ProfileData
import ae.d4y.d4youapp.data.repository.AppUserRepository
import ae.d4y.d4youapp.data.repository.FriendRepository
import ae.d4y.d4youapp.data.repository.PostRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.data.repository.selfProfile
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.model.ui.GiftUi
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.bimap
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.toBytes
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage
import ae.d4y.d4youapp.util.recycler.paging.ClickedPost
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Two PreferencesRepository instances are injected: preferencesRepository supplies profileInfo,
 * loginData and the self-profile flow, while profilePreferencesRepository only feeds the credit
 * collector started in init.
 */
class ProfileViewModel @Inject constructor(
    internal val preferencesRepository: PreferencesRepository,
    internal val profileRepository: ProfileRepository,
    internal val postRepository: PostRepository,
    private val appUserRepository: AppUserRepository,
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext
    private val context: Context,
    private val profilePreferencesRepository: PreferencesRepository,
    private val friendRepository: FriendRepository
) : StateViewModel<ProfileViewModel.State, ProfileViewModel.Event, ProfileViewModel.UiAction>(
    initialState = ProfileViewModel.State.Loading
) {
    /**
     * Mirrors the isBlocked flag of the last fetched profile; only the profileRepository fetch in
     * initProfile sets it, so it stays false until that fetch has run.
     */
    internal var _isBlocked: Boolean = false


    /**
     * Holds the wallet amount on the own profile, or the profile's rating on another one; it stays
     * null until the first value arrives.
     */
    internal val _creditsCount: MutableStateFlow<Int?> = MutableStateFlow(null)
    val creditsCount: StateFlow<Int?> = _creditsCount

    /**
     * Null until gifts are loaded for a profile; RemoveGift only drops an entry from this list
     * locally.
     */
    internal val _gifts: MutableStateFlow<List<GiftUi>?> = MutableStateFlow(null)
    val gifts: StateFlow<List<GiftUi>?> = _gifts

    /**
     * The pair holds (friends, sub) from the profile fetch.
     */
    internal val _popularity: MutableStateFlow<Pair<Long, Long>?> = MutableStateFlow(null)
    val popularity: StateFlow<Pair<Long, Long>?> = _popularity

    /**
     * Built once at construction from profileId, so the argument or the stored user id must
     * already exist then; if neither does, profileId throws and the view model cannot be created.
     * cachedIn lets a new collector reuse the loaded pages instead of fetching them again.
     */
    val posts: Flow<PagingData<Post>> = postRepository
        .postsPaging(profileId, applyFilters = false)
        .flow
        .cachedIn(viewModelScope)

    // -1 stands for "no profile passed", i.e. the own profile
    val profileIdArg: Long? get() = savedStateHandle.get<Long>("profileId").takeIf { it != -1L }
    /**
     * Falls back to the signed-in user's id: an argument of -1 makes profileIdArg null, so the
     * userId from profileInfo is used. checkNotNull throws IllegalStateException with this message
     * when that id is null as well.
     */
    val profileId: Long
        get() = profileIdArg ?: checkNotNull(preferencesRepository.profileInfo.value?.userId) {
            "Calling ProfileViewModel without profileId arg"
        }
    /**
     * True when no argument was passed or the argument equals the stored user id, so opening one's
     * own profile by id still counts as self. It is computed on every read, so it follows changes
     * to profileInfo.
     */
    private val isSelfProfile: Boolean get() = preferencesRepository.profileInfo.value?.userId == profileIdArg || profileIdArg == null

    /**
     * Collected only for the own profile; selfProfileJob keeps the running collector so
     * initProfile can cancel it.
     */
    private val selfProfileFlow = preferencesRepository.selfProfile()
    private var selfProfileJob: Job? = null
    /**
     * Receives the result of the one-item first-page request in checkListPosts; an empty list
     * means this user has no posts.
     */
    internal val _isEmptyListPost: MutableLiveData<List<Post>> = MutableLiveData()
    val isEmptyListPost: LiveData<List<Post>> = _isEmptyListPost

    val isBlocked: Boolean get() = _isBlocked

    /**
     * initProfile runs first so loading starts at once; the loginData collector then keeps the
     * credit count in step with the wallet, but only while isSelfProfile holds.
     */
    init {
        initProfile()

        profilePreferencesRepository
            .loginData
            .filterNotNull()
            .onEach { if (isSelfProfile) _creditsCount.emit(it.wallet.amount) }
            .launchIn(viewModelScope + timberHandler)

    }

    /**
     * Plain navigation actions only post an Event; the rest run repository work through
     * ioCoroutine and report back through _news, a reload or the gift flow. postValue is used
     * because several branches run off the main thread.
     */
    override fun accept(t: UiAction) {
        when (t) {
            UiAction.OnInviteClicked -> _news.postValue(Event.InviteScreen)
            UiAction.OnSettingsClicked -> _news.postValue(Event.SettingsScreen)
            is UiAction.OnPostClick -> _news.postValue(Event.PostScreen(t.clickedPost))
            UiAction.OnPromoClick -> _news.postValue(Event.PromoDialog)
            UiAction.OnPromoGiftClick -> _news.postValue(Event.PromoGiftDialog)
            UiAction.OnChoosePhotoClicked -> _news.postValue(Event.ChoosePhotoScreen)
            UiAction.OnGiftsClicked -> _news.postValue(Event.GiftsScreen(profileId))
            UiAction.OnCreditClicked -> _news.postValue(Event.CreditsScreen)
            is UiAction.UpdatePhotoFromUri -> updatePhotoFromUri(t.uri)
            // This only fires once the state is Loaded. With no photos, the avatar URL is
            // empty.
            UiAction.OnChatClicked -> (_state.value as? State.Loaded)?.let {
                _news.postValue(
                    Event.ChatScreen(
                        ChatData(
                            it.id,
                            it.photoUrls.firstOrNull()?.smallImageUrl ?: "",
                            it.name
                        )
                    )
                )
            }
            UiAction.OnSendGiftClicked -> (_state.value as? State.Loaded)?.let { _news.postValue(Event.SendGiftScreen(it.id, it.name)) }
            is UiAction.RemoveGift -> _gifts.tryEmit(_gifts.value?.filter { it.id != t.giftId })
            is UiAction.GiftClicked -> _news.postValue(Event.NavGift(t.giftUiItemUi, isSelfProfile))
            is UiAction.PostLiked -> ioCoroutine { LikePostUpdate(t, this@ProfileViewModel)() }
            is UiAction.DeletePost -> ioCoroutine {
                // On success the empty-posts probe runs again, because the deleted post may have
                // been the last one, and the position tells the list which row to drop; on failure
                // the error's text goes out as a toast.
                postRepository.deletePost(t.post.id.toLong()).fold(
                    { _news.postValue(Event.Toast(Either.Left(it.toString()))) },
                    {
                        checkListPosts()
                        _news.postValue(Event.PostDeleted(t.position))
                    }
                )
            }
            is UiAction.MapScreen -> ioCoroutine {
                _news.postValue(Event.MapScreen(t.latLng))
            }
            is UiAction.ComplaintPost -> ioCoroutine {
                // Both outcomes become one Event: a failure maps to a Toast with the error text, a
                // success maps to PostComplainted, and the merged value is posted.
                _news.postValue(
                    postRepository.complaint(t.post.id.toLong())
                        .mapL { Event.Toast(Either.Left(it.toString())) }
                        .map { Event.PostComplainted }
                        .mergeFold()
                )
            }
            UiAction.Block -> ioCoroutine {
                // After a successful block, update shows SecondLoading and reloads so the new
                // blocked flag is fetched; Complaint below follows the same pattern.
                appUserRepository.blockUser(profileId).bimap(
                    { _news.postValue(Event.Toast(Either.Left(it.toString()))) },
                    { update() }
                )
            }
            UiAction.Complaint -> ioCoroutine {
                appUserRepository.complaintUser(profileId).bimap(
                    { _news.postValue(Event.Toast(Either.Left(it.toString()))) },
                    { update() }
                )
            }
            is UiAction.AddFriend -> ioCoroutine {
                // Reads the state once, and while it is not Loaded the action does nothing.
                // isFriend chooses between adding and unsubscribing, only a success reloads the
                // profile, and a failure posts nothing.
                val localState = state.value
                when {
                    localState !is State.Loaded -> return@ioCoroutine
                    !localState.isFriend -> friendRepository
                        .addFriend(t.id)
                        .fold({}, { initProfile() })
                    else -> friendRepository
                        .unsubscribe(t.id)
                        .fold({}, { initProfile() })
                }
            }
        }
    }

    /**
     * Reads the image bytes from the Uri through the application context and sends them as the
     * avatar with the current language. initProfile follows in the same coroutine, so the reload
     * starts only after the update call returns.
     */
    private fun updatePhotoFromUri(uri: Uri) {
        ioCoroutine {
            appUserRepository.updateProfile(
                getCurrentLanguage(),
                avatar = uri.toBytes(context)

            )
            initProfile()
        }
    }

    /**
     * Turns the numeric gift id into a String, the form RemoveGift compares against, and keeps
     * only the big image.
     */
    internal fun Gift.toUI() = GiftUi(id.toString(), image.big, sender, text, idSender)

    /**
     * The gifts come with the profile already loaded.
     */
    private suspend fun loadGifts(profile: Profile) {
        // Moves gift loading onto Dispatchers.IO, since it is called from collectors launched in
        // viewModelScope.
        withContext(Dispatchers.IO) {
            loadGiftsFor(profile, this@ProfileViewModel)
        }
    }

    /**
     * Unlike the first load, a reload shows SecondLoading, so the screen can tell a refresh from
     * the initial Loading.
     */
    fun update() {
        val currentState = (_state.value)

        _state.value = State.SecondLoading
        initProfile()
    }

    /**
     * Each call starts new collectors in viewModelScope. The earlier self-profile collector is
     * cancelled before a new one starts.
     */
    private fun initProfile() {

        // Captured once per call, so both collectors below keep the self decision and the id that
        // held when initProfile ran, even if the argument or profileInfo changes later.
        val isSelf = isSelfProfile
        val isNotSelfProfile = !isSelf
        val postsLabelText = if (isSelf) R.string.my_posts else R.string.feed
        val vipButtonTextRes = if (isSelf) R.string.buy_vip else R.string.send_vip
        val pId = profileId
        val loginData = preferencesRepository.loginData.value

        checkListPosts()

        // Seeds the credit count from the current login data without waiting for the init
        // collector; for another user's profile the rating from the fetch fills it instead.
        coroutine {
            if (isSelf && loginData != null) {
                _creditsCount.emit(loginData.wallet.amount)
            }
        }

        // When the profile is no longer the own one, the old job is still cancelled and no new one
        // replaces it.
        selfProfileJob?.cancel()
        // Each stored self-profile emission rebuilds Loaded and reloads gifts; unlike the fetch
        // below, it leaves isBlocked and isVisible at their defaults of false and true.
        if (isSelf) selfProfileJob = selfProfileFlow
            .filterNotNull()
            .onEach { profile ->
                _state.value = State.Loaded(
                    id = profile.info.userId,
                    name = profile.info.name,
                    status = profile.info.status,
                    location = profile.info.locationDescription,
                    photoUrls = profile.data.photos.map {
                        ProfileData.ProfilePhotoData(
                            smallImageUrl = it.smallImageUrl,
                            bigImageUrl = it.bigImageUrl,
                            id = it.id
                        )
                    },
                    isBackButtonVisible = isNotSelfProfile,
                    isDotMenuButtonVisible = isNotSelfProfile,
                    hasVip = profile.info.hasVip,
                    isSendGiftButtonVisible = isNotSelfProfile,
                    isSendMsgButtonVisible = isNotSelfProfile,
                    isLikeButtonVisible = isNotSelfProfile && !profile.data.isLiked,
                    isSelfProfile = isSelf,
                    isSettingsButtonVisible = isSelf,
                    isCameraButtonVisible = isSelf,
                    postsLabelText = postsLabelText,
                    vipButtonText = vipButtonTextRes,
                    lastLocation = profile.info.lastLocation,
                    verified = profile.info.verified,
                    isOnline = profile.data.isOnline,
                    identity = profile.info.identity,
                    invitesCount = profile.info.invites?.count,
                    isFriend = profile.info.isFriend == true
                )
                loadGifts(profile)
            }
            .launchIn(viewModelScope + timberHandler)


        // A one-shot fetch: profileRepository.get runs once per initProfile call, and a null
        // result is skipped, which leaves the previous state in place. On the own profile this
        // fetch and the collector above both write _state, and the later write wins.
        flow {
            emit(profileRepository.get(pId))
        }
            .filterNotNull()
            .onEach { profile ->
                _state.value = State.Loaded(
                    id = profile.info.userId,
                    name = profile.info.name,
                    status = profile.info.status,
                    location = profile.info.locationDescription,
                    photoUrls = profile.data.photos.map {
                        ProfileData.ProfilePhotoData(
                            smallImageUrl = it.smallImageUrl,
                            bigImageUrl = it.bigImageUrl,
                            id = it.id
                        )
                    },
                    isBackButtonVisible = isNotSelfProfile,
                    isDotMenuButtonVisible = isNotSelfProfile,
                    hasVip = profile.info.hasVip,
                    isSendGiftButtonVisible = isNotSelfProfile,
                    isSendMsgButtonVisible = isNotSelfProfile,
                    isLikeButtonVisible = isNotSelfProfile && !profile.data.isLiked,
                    isSelfProfile = isSelf,
                    isSettingsButtonVisible = isSelf,
                    isCameraButtonVisible = isSelf,
                    postsLabelText = postsLabelText,
                    vipButtonText = vipButtonTextRes,
                    lastLocation = profile.info.lastLocation,
                    verified = profile.info.verified,
                    isOnline = profile.data.isOnline,
                    identity = profile.info.identity,
                    isBlocked = profile.info.isBlocked == true,
                    invitesCount = profile.info.invites?.count,
                    isVisible = profile.info.isVisible == true,
                    isFriend = profile.info.isFriend == true
                )
                loadGifts(profile)
                // Set only after loadGifts returns, so isBlocked reflects the new profile once its
                // gifts have loaded.
                _isBlocked = profile.info.isBlocked == true
                // Emitted for every fetched profile, the own one included.
                _popularity.emit(Pair(profile.info.friends, profile.info.sub))
                // The credit count is replaced by the profile's rating here, for other profiles
                // only.
                if (isNotSelfProfile) _creditsCount.emit(profile.info.rating.toInt())
            }
            .launchIn(viewModelScope + timberHandler)
    }

    /**
     * Asks for page 0 with page size 1 for this profileId and filters off, only to learn whether
     * any post exists; on failure nothing is posted and the last value stays.
     */
    private fun checkListPosts() {
        ioCoroutine {
            postRepository
                .getPosts(
                    pageSize = 1,
                    pageIndex = 0,
                    userId = profileId,
                    applyFilters = false
                )
                .fold({}, { _isEmptyListPost.postValue(it) })
        }
    }

    /**
     * Loading is the starting state, SecondLoading marks a reload through update, and Loaded
     * carries what the screen renders.
     */
    sealed class State {
        object Loading : State()
        object SecondLoading : State()
        /**
         * The visibility flags come from the self check in initProfile. For example, on another
         * user's profile the back, menu, gift and message buttons show while settings and camera
         * stay hidden, and the like button also requires that the profile is not yet liked.
         */
        data class Loaded(
            val id: Long,
            val name: String,
            val status: String,
            val location: String? = null,
            val photoUrls: List<ProfileData.ProfilePhotoData> = emptyList(),
            val isCameraButtonVisible: Boolean = false,
            val isSettingsButtonVisible: Boolean = false,
            val isBackButtonVisible: Boolean = false,
            val isDotMenuButtonVisible: Boolean = false,
            val isSendMsgButtonVisible: Boolean = false,
            val hasVip: Boolean = false,
            val isSendGiftButtonVisible: Boolean = false,
            val isLikeButtonVisible: Boolean = false,
            val isSelfProfile: Boolean = false,
            val postsLabelText: Int = R.string.feed,
            val vipButtonText: Int = R.string.buy_vip,
            val lastLocation: LatLng?,
            val verified: Boolean?,
            val isOnline: Boolean?,
            val identity: String?,
            val isBlocked: Boolean = false,
            val isVisible: Boolean = true,
            val isFriend: Boolean = false,
            val invitesCount: Int? = null
        ) : State()

        object Saved : State()

    }

    /**
     * One-shot navigation and feedback messages posted through _news; in this class Toast is only
     * sent as Either.Left holding an error's text.
     */
    sealed class Event {
        data class SympathyScreen(val sympathy: Sympathy) : Event()
        object PromoDialog : Event()
        object PromoGiftDialog : Event()
        data class PostScreen(val clickedPost: ClickedPost) : Event()
        object ChoosePhotoScreen : Event()
        object SettingsScreen : Event()
        object CreditsScreen : Event()
        object InviteScreen : Event()
        data class SendGiftScreen(val profileId: Long, val name: String) : Event()
        data class NavGift(val giftUiItemUi: GiftUi, val isSelfProfile: Boolean) : Event()
        data class ChatScreen(val chatData: ChatData) : Event()
        data class GiftsScreen(val profileId: Long) : Event()
        data class MapScreen(val latLng: LatLng) : Event()
        class PostDeleted(val position: Int) : Event()
        object PostComplainted : Event()
        class Toast(val msg: Either<String, Int>) : Event()
    }

    /**
     * Filled from the Loaded state when chat is opened; buddyAvatarUrl is the first photo's small
     * image URL.
     */
    data class ChatData(
        val buddyId: Long,
        val buddyAvatarUrl: String,
        val buddyName: String
    )

    /**
     * Inputs the screen passes to accept. The position in DeletePost comes back in PostDeleted,
     * and the id in AddFriend is the profile to follow or unsubscribe from.
     */
    sealed class UiAction {
        data class UpdatePhotoFromUri(val uri: Uri) : UiAction()
        data class OnPostClick(val clickedPost: ClickedPost) : UiAction()
        object OnPromoClick : UiAction()
        object OnPromoGiftClick : UiAction()
        object OnChoosePhotoClicked : UiAction()
        object OnSettingsClicked : UiAction()
        object OnInviteClicked : UiAction()
        object OnSendGiftClicked : UiAction()
        object OnChatClicked : UiAction()
        object OnGiftsClicked : UiAction()
        object OnCreditClicked : UiAction()
        data class GiftClicked(val giftUiItemUi: GiftUi) : UiAction()
        data class PostLiked(val post: Post) : UiAction()
        data class DeletePost(val post: Post, val position: Int) : UiAction()
        data class ComplaintPost(val post: Post, val position: Int) : UiAction()
        data class MapScreen(val latLng: LatLng) : UiAction()
        object Complaint : UiAction()
        object Block : UiAction()
        data class AddFriend(val id: Long) : UiAction()
        data class RemoveGift(val giftId: String) : UiAction()
    }
}
