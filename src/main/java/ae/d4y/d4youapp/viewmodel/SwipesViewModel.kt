/*
 * Drives a swipe-card screen by turning card actions into swipe repository calls and turning their
 * outcomes into one-off Event values posted to _news. Screen state (boost label and VIP flag) is
 * kept in _state, rebuilt from the boost repository's stream, while the remaining swipe limit and
 * the live VIP flag go out through separate LiveData. Loading cards runs once at construction and
 * again on each LoadMore action. Both failures and successes are mapped into a single Event (bimap
 * or mapL/map, then mergeFold), so the UI reads one stream whichever way a call ends.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.BoostError
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.api.encapsulated.model.UserImage
import ae.d4y.d4youapp.data.repository.BoostRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.data.repository.SwipeRepository
import ae.d4y.d4youapp.data.repository.SwipeRepository.Error
import ae.d4y.d4youapp.data.repository.SwipeRepository.Result
import ae.d4y.d4youapp.data.repository.selfProfile
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.bimap
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold
import ae.d4y.d4youapp.util.timberHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class SwipesViewModel @Inject constructor(
    private val preferences: PreferencesRepository,
    private val swipeRepository: SwipeRepository,
    private val boostRepository: BoostRepository,
    private val profileRepository: ProfileRepository
) : StateViewModel<SwipesViewModel.State, SwipesViewModel.Event, SwipesViewModel.UiAction>(
    SwipesViewModel.State()
) {

    val needToUpdate = MutableStateFlow(false)

    /**
     * Read and written only in loadMore's success branch, through the atomic, since loads run
     * inside ioCoroutine blocks.
     */
    private val lastSwipesCount = AtomicInteger(0)

    private val _swipesCount = MutableLiveData<Int>()
    val swipesCount: LiveData<Int> = _swipesCount

    private val _isHasVip = MutableLiveData<Boolean>()
    val isHasVip: LiveData<Boolean> = _isHasVip

    init {
        viewModelScope.launch {
            // The returned profile is discarded, and when profileInfo holds null no request is
            // made at all.
            preferences.profileInfo.value?.let { profileRepository.get(it.userId) }
        }
        loadMore()
        // Read once here; each boost emission copies this same value into State, so State.hasVip
        // does not follow later VIP changes, while isHasVip below does.
        val hasVip = preferences.profileInfo.value?.hasVip ?: false

        // A boost multiplier is shown as e.g. "2X"; no value means no active boost
        boostRepository.getBoostState().map { boost ->
            when (boost == null) {
                true -> State.BoostState.NotActive
                false -> State.BoostState.Active("${boost}X")
            }
        }.onEach {
            // copy keeps any State fields not named here unchanged.
            _state.value = _state.value.copy(boost = it, hasVip = hasVip)
        }.launchIn(viewModelScope + timberHandler)

        // filterNotNull drops a missing self profile, so isHasVip keeps its last value until a
        // non-null profile arrives.
        preferences.selfProfile()
            .filterNotNull()
            .onEach { _isHasVip.postValue(it.info.hasVip) }
            .launchIn(viewModelScope + timberHandler)

    }

    /**
     * Like and Dismiss refresh the swipe limit after handling the result; SuperLike does not.
     */
    override fun accept(t: UiAction) = when (t) {
        is UiAction.Dismiss -> ioCoroutine {
            val result = swipeRepository.skip(t.id)
            handle(result)
            getLimitSwipes()
        }
        is UiAction.Like -> ioCoroutine {
            val result = swipeRepository.like(t.id)
            handle(result)
            getLimitSwipes()
        }
        is UiAction.SuperLike -> ioCoroutine { handle(swipeRepository.superLike(t.id)) }
        is UiAction.LimitSwipe -> ioCoroutine { getLimitSwipes() }
        UiAction.FlopClicked -> ioCoroutine {
            val quickBoostsExpires = boostRepository.getBoostExpire()
            // An error becomes a boosts dialog or a toast, an expiry date becomes the expiration
            // dialog, and mergeFold collapses both sides into the one Event posted.
            _news.postValue(quickBoostsExpires.mapL { error ->
                when (error.fail) {
                    BoostError.NotPurchased -> Event.ShowBoostsDialog
                    // In Toast and ServerError messages, Right carries a string resource id and
                    // Left carries raw server text.
                    BoostError.UnknownError -> R.string.unknown_error.asRight<String, Int>().let(Event::Toast)
                }
            }.map {
                Event.ShowFlopExpirationDialog(it!!)
            }.mergeFold())
        }
        // Posted directly, with no repository call and no coroutine.
        UiAction.SuperVipClicked -> _news.postValue(Event.ShowVipBottomSheet)
        UiAction.LoadMore -> loadMore()
    }

    private fun loadMore() {
        ioCoroutine {
            swipeRepository.getMoreSwipes().bimap(
                mapLeft = { err ->
                    when {
                        err is Error.ServerError -> err.msg.asLeft<String, Int>()
                            .let(Event::Toast)
                        // An unexpected server error is shown like an empty result, with the
                        // user's own avatar; any other error opens the no-connection screen.
                        err == Error.UnexpectedServerError ->
                            Event.NotUserFound(preferences.profileData.value?.avatar)
                        else -> Event.ShowNoConnectionFragment
                    }
                },
                mapRight = { moreItems ->
                    when {
                        moreItems.isEmpty() -> Event.NotUserFound(preferences.profileData.value?.avatar)
                        // A non-empty batch smaller than the stored count stores the new size and
                        // posts EmptySwipes; for example, with 10 stored and 4 returned, the count
                        // becomes 4 and the loaded items are not sent.
                        moreItems.size < lastSwipesCount.get() -> {
                            lastSwipesCount.set(moreItems.size)
                            Event.EmptySwipes
                        }
                        else -> Event.MoreUsersLoaded(moreItems)
                    }
                }
            ).mergeFold().let { _news.postValue(it) }
        }
    }

    /**
     * Switches to the main dispatcher before posting; ExceptionOccurs and NoConnection post
     * nothing, and a success posts only when it is a HasMatch.
     */
    private suspend fun handle(e: Either<Error, Result>) = withContext(Dispatchers.Main) {
        e.fold(
            { error ->
                when (error) {
                    is Error.ExceptionOccurs, Error.NoConnection -> {
                    }
                    is Error.ServerError -> _news.postValue(Event.ServerError(error.msg.asLeft()))
                    Error.UnexpectedServerError -> _news.postValue(Event.UnexpectedServerError)
                    Error.VipNeeded -> Event.ShowNeedVipDialog.let { _news.postValue(it) }
                    Error.BoostsNeeded -> Event.ShowNeedBoosts.let(_news::postValue)
                }
            },
            { done ->
                if (done is Result.HasMatch) _news.postValue(
                    Event.MatchOccurs(done.me, done.userId)
                )
            }
        )
    }

    /**
     * A failed limit check is only logged, so swipesCount keeps its previous value.
     */
    private suspend fun getLimitSwipes() {
        swipeRepository.checkLimit().fold(
            { Timber.tag("SwipesViewModel").w("error = $it") },
            { data ->
                _swipesCount.postValue(data.limit)
            })
    }

    /**
     * Defaults give no active boost and no VIP until the boost stream first emits.
     */
    data class State(
        val boost: BoostState = BoostState.NotActive,
        val hasVip: Boolean = false
    ) {
        sealed class BoostState {
            object NotActive : BoostState()
            /**
             * modifier holds display text built from the boost value with an "X" appended, such as
             * "2X".
             */
            data class Active(val modifier: String) : BoostState()
        }
    }

    /**
     * Like, Dismiss and SuperLike carry the id passed to the matching repository call.
     */
    sealed class UiAction {
        data class Like(val id: Long) : UiAction()
        data class Dismiss(val id: Long) : UiAction()
        data class SuperLike(val id: Long) : UiAction()
        object LimitSwipe : UiAction()
        object FlopClicked : UiAction()
        object SuperVipClicked : UiAction()
        object LoadMore : UiAction()
    }

    /**
     * One-off outcomes posted to _news, apart from the persistent State.
     */
    sealed class Event {
        data class MoreUsersLoaded(val items: List<SwipeItem>) : Event()
        object EmptySwipes : Event()
        object UnexpectedServerError : Event()
        data class ServerError(val msg: Either<String, Int>) : Event()
        data class Toast(val msg: Either<String, Int>) : Event()
        data class NotUserFound(val avatarUrl: UserImage?) : Event()
        class MatchOccurs(val me: Sympathy.Me, val userId: Long) : Event()
        object ShowNoConnectionFragment : Event()
        object ShowNeedBoosts : Event()
        object ShowBoostsDialog : Event()
        object ShowNeedVipDialog : Event()
        object ShowVipBottomSheet : Event()
        data class ShowFlopExpirationDialog(val expirationDate: ZonedDateTime) : Event()
    }

}
