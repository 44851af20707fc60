/*
 * Edits one of three stored filters: swipes, map or general. The choice comes from the `isSwipes`
 * and `isMap` saved-state arguments, and `isSwipes` wins when both are true. On creation the view
 * model subscribes to the chosen repository flow and copies each emitted filter into `State`,
 * turning genders and statuses into selector indexes. The user's own gender is tracked from
 * preferences in parallel. Actions write back through `update`, so filter edits reach `State` only
 * when the repository flow emits them again.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.user
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.timberHandler

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Index of the option in the filter selector
private fun uiPosition(gender: Gender): Int {
    return when (gender) {
        Gender.FEMALE -> 0
        Gender.MALE -> 1
        Gender.UNDEFINED -> 2
    }
}

/**
 * Maps each status to its selector index; `State` starts at index 0, which is `ALL`.
 */
private fun uiPosition(status: Filter.Status): Int {
    return when (status) {
        Filter.Status.ALL -> 0
        Filter.Status.ONLINE -> 1
        Filter.Status.NEW -> 2
    }
}

@HiltViewModel
class FiltersViewModel @Inject constructor(
    private val filterRepository: FilterRepository,
    private val preferencesRepository: PreferencesRepository,
    private val savedStateHandle: SavedStateHandle
) : StateViewModel<FiltersViewModel.State, FiltersViewModel.Event, FiltersViewModel.UiAction>(
    State()
) {

    /**
     * `isSwipes` is required, and `!!` throws if the argument is absent; `isMap` falls back to
     * false instead.
     */
    private val isSwipes = savedStateHandle.get<Boolean>("isSwipes")!!
    private val isMap = savedStateHandle.get<Boolean>("isMap")?:false

    /**
     * `loadedFilter` stays false until the first filter emission or a flow error sets it. The ages
     * start at 18 to 100 until a stored filter replaces them.
     */
    data class State(
        val location: PickedCity? = null,
        val interestsForUiPosition: Int = uiPosition(Gender.UNDEFINED),
        val statusUiPosition: Int = uiPosition(Filter.Status.ALL),
        val ageFrom: Int = 18,
        val ageTo: Int = 100,
        val gender: Gender = Gender.UNDEFINED,
        val isShowFriend: Boolean = false,
        val loadedFilter: Boolean = false,
        val showOnMapPeople: Boolean = true,
        val showOnMapEvent: Boolean = true,
    )

    sealed class UiAction {
        data class UpdateFilter(val filter: Filter) : UiAction()
        data class SetCityPicked(val selectedCity: PickedCity?) : UiAction()
        object ResetFilter : UiAction()
    }

    init {
        // Swipes default to showing the gender opposite to the user's own
        if (isSwipes) {
            // This is set before the flow emits, so the selector already shows the opposite
            // gender. `profileInfo.value!!` throws if no profile is loaded yet. For example, a
            // MALE user gets `uiPosition(FEMALE)` = 0.
            _state.value = _state.value.copy(
                interestsForUiPosition =
                    when (preferencesRepository.profileInfo.value!!.gender.number) {
                        Gender.MALE.number -> uiPosition(Gender.FEMALE)
                        Gender.FEMALE.number -> uiPosition(Gender.MALE)
                        else -> uiPosition(Gender.UNDEFINED)
                    }
            )
        }
        if (isSwipes) {
            filterRepository.swipesFilter().onEach { filter ->
                _state.value = _state.value.copy(
                    location = filter.pickedCity,
                    interestsForUiPosition =
                        when (filter.interestsFor) {
                            // A stored UNDEFINED interest is replaced by the opposite-gender
                            // default only for swipes. For example, a FEMALE user with UNDEFINED
                            // stored sees index 1 (MALE), while the map and general branches would
                            // show index 2.
                            Gender.UNDEFINED ->
                                when (preferencesRepository.profileInfo.value!!.gender.number) {
                                    Gender.MALE.number -> uiPosition(Gender.FEMALE)
                                    Gender.FEMALE.number -> uiPosition(Gender.MALE)
                                    else -> uiPosition(Gender.UNDEFINED)
                                }
                            else -> uiPosition(filter.interestsFor)
                        },
                    statusUiPosition = uiPosition(filter.status),
                    ageFrom = filter.ageStart,
                    ageTo = filter.ageEnd,
                    isShowFriend = filter.isShowOnlyFriend,
                    loadedFilter = true,
                    showOnMapPeople = filter.showOnMapPeople,
                    showOnMapEvent = filter.showOnMapEvent
                )
            }.handleErrors().launchIn(viewModelScope + timberHandler)
        } else if (isMap) {
            // The map filter's `interestsFor` may be null; null is shown as UNDEFINED (index 2)
            // with no opposite-gender fallback.
            filterRepository.mapFilter().onEach { filter ->
                _state.value = _state.value.copy(
                    location = filter.pickedCity,
                    interestsForUiPosition = uiPosition(filter.interestsFor?: Gender.UNDEFINED),
                    statusUiPosition = uiPosition(filter.status),
                    ageFrom = filter.ageStart,
                    ageTo = filter.ageEnd,
                    isShowFriend = filter.isShowOnlyFriend,
                    loadedFilter = true,
                    showOnMapPeople = filter.showOnMapPeople,
                    showOnMapEvent = filter.showOnMapEvent
                )
            }.handleErrors().launchIn(viewModelScope + timberHandler)
        } else {
            filterRepository.filter().onEach { filter ->
                _state.value = _state.value.copy(
                    location = filter.pickedCity,
                    interestsForUiPosition = uiPosition(filter.interestsFor?: Gender.UNDEFINED),
                    statusUiPosition = uiPosition(filter.status),
                    ageFrom = filter.ageStart,
                    ageTo = filter.ageEnd,
                    isShowFriend = filter.isShowOnlyFriend,
                    loadedFilter = true,
                    showOnMapPeople = filter.showOnMapPeople,
                    showOnMapEvent = filter.showOnMapEvent
                )
            }.handleErrors().launchIn(viewModelScope + timberHandler)
        }
        // `gender` is the user's own gender, kept apart from the interest selector. Null users are
        // skipped, and this flow has no `handleErrors`, so a failure here leaves `loadedFilter`
        // untouched.
        preferencesRepository.user().filterNotNull().onEach { user ->
            _state.value = _state.value.copy(
                gender = user.profileInfo.gender
            )
        }.launchIn(viewModelScope + timberHandler)
    }

    /**
     * Every action runs inside `ioCoroutine`. Only `SetCityPicked` writes `_state` directly; the
     * other actions change the stored filter and wait for its flow to emit.
     */
    override fun accept(t: UiAction) = ioCoroutine {
        when (t) {
            is UiAction.UpdateFilter -> {
                update {
                    // This `copy` call passes arguments by position, so their order must match
                    // `Filter`'s constructor parameters; the leading `true` fills its first one.
                    it.copy(
                        true,
                        t.filter.pickedCity,
                        t.filter.interestsFor,
                        t.filter.status,
                        t.filter.ageStart,
                        t.filter.ageEnd,
                        t.filter.isShowOnlyFriend,
                        showOnMapPeople = t.filter.showOnMapPeople,
                        showOnMapEvent = t.filter.showOnMapEvent
                    )
                }
            }
            is UiAction.SetCityPicked -> {
                // The picked city is kept only in local state; the next emission of the filter
                // flow replaces `location` with the stored `pickedCity`.
                _state.value = _state.value.copy(
                    location = t.selectedCity
                )
            }
            UiAction.ResetFilter -> {
                update {
                    // The previous filter is discarded, so every field except the first takes
                    // `Filter`'s defaults.
                    Filter(true)
                }
            }
        }
    }

    /**
     * Routes the transform using the same precedence as `init`, so writes go to the filter this
     * screen is observing.
     */
    private suspend fun update(block: (Filter) -> Filter) {
        if (isSwipes) {
            filterRepository.updateSwipesFilter(block)
        } else if (isMap) {
            filterRepository.updateMapFilter(block)
        } else {
            filterRepository.updateFilter(block)
        }
    }

    /**
     * `catch` only handles errors from upstream. Marking the filter as loaded lets the screen stop
     * waiting, but the flow completes after the error, so no further filter updates arrive.
     */
    private fun <T> Flow<T>.handleErrors() = catch {
        _state.value = _state.value.copy(loadedFilter = true)
    }

    sealed class Event {
        object Saved : Event()
        data class Toast(val msg: Either<String, Int>) : Event()
    }
}
