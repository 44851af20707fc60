/*
 * Loads a profile's gifts on an IO coroutine at construction and on refresh. They are mapped to
 * GiftUi items and published in state, with loading cleared. The profile id comes from the
 * saved-state argument, falling back to the stored user's own id. Clicking a gift posts a
 * navigation event that says whether the profile is the user's own. Removing a gift only filters
 * the in-memory list.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.model.ui.GiftUi
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GiftsViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val preferencesRepository: PreferencesRepository,
) : StateViewModel<GiftsViewModel.State, GiftsViewModel.Event, GiftsViewModel.UiAction>(State()) {

    init {
        loadData()
    }

    // -1 stands for "no profile id passed"
    val profileIdArg: Long?
        get() {
            val id = savedStateHandle.get<Long?>("profileId")
            // A missing key and -1 both yield null, which the getters below treat as the user's
            // own profile.
            return if (id == -1L) null else id
        }

    val profileId: Long
        get() {
            val arg = profileIdArg
            // An explicit argument wins. Otherwise the user id from stored profile info is used.
            // If neither exists, the getter throws inside loadData's coroutine.
            return if (arg != null)
                arg
            else (preferencesRepository.profileInfo.value as Profile.Info?)?.userId
                ?: throw IllegalStateException("Calling ProfileViewModel without profileId arg")
        }

    private val isSelfProfile: Boolean
        get() =
            ((preferencesRepository.profileInfo.value as Profile.Info?)?.userId == profileIdArg || profileIdArg == null)

    fun refresh() {
        loadData()
    }

    private fun loadData() {
        ioCoroutine {
            // Each gift is mapped in its own async block, and awaitAll returns the results in the
            // repository's order.
            val profile = profileRepository.getGifts(profileId).map { gift ->
                async {
                    GiftUi(
                        id = gift.id.toString(),
                        image = gift.imageUrl,
                        sender = gift.senderName,
                        message = gift.text,
                        idSender = gift.idSender,
                    )
                }
            }.awaitAll().filterNotNull()
            // The loaded list replaces the current one, so a refresh brings back any gift that
            // RemoveGift dropped only locally.
            _state.value = _state.value.copy(
                gifts = profile,
                isLoading = false,
            )
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.GiftClicked -> _news.postValue(
                Event.NavGift(t.giftUiItemUi, isSelfProfile)
            )
            is UiAction.RemoveGift -> {
                // Only state changes here, and no repository call is made. Every gift whose string
                // id matches giftId is dropped.
                _state.value.copy(
                    gifts = _state.value.gifts.filter { it.id != t.giftId },
                    isLoading = false,
                ).also { _state.value = it }
            }
        }
    }

    data class State(
        val gifts: List<GiftUi> = emptyList(),
        val isLoading: Boolean = true,
    )

    sealed class Event {

        data class NavGift(
            val giftUiItemUi: GiftUi,
            val isSelfProfile: Boolean
        ) : Event()
    }

    sealed class UiAction {
        data class GiftClicked(val giftUiItemUi: GiftUi) : UiAction()
        data class RemoveGift(val giftId: String) : UiAction()
    }
}
