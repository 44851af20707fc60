/*
 * Holds the state for a screen that picks an orientation. At construction it starts collecting the
 * stored user profile to track its gender, and separately loads all orientations; each result is
 * written into the shared State by copying the current value.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.data.repository.OrientationRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.user
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.timberHandler
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

class PickOrientationViewModel @Inject constructor(
    private val orientationRepository: OrientationRepository,
    preferencesRepository: PreferencesRepository,
) : StateViewModel<
        PickOrientationViewModel.State,
        PickOrientationViewModel.Event,
        PickOrientationViewModel.UiAction>(State()) {

    init {
        // Keep the gender in sync with the stored user profile
        preferencesRepository
            .user()
            .filterNotNull()
            .onEach {
                _state.value = _state.value.copy(gender = it.profileInfo.gender)
            }
            .launchIn(viewModelScope + timberHandler)
        ioCoroutine {
            orientationRepository
                .getAll()
                .mapL { it.parsedMessageOrUnknown }
                .fold(
                    {},
                    {
                        _state.value = _state.value.copy(list = it)
                    },
                )
        }
    }

    override fun accept(t: UiAction) {

    }

    /**
     * A null list means no orientations have been stored, either because they are not yet loaded
     * or because the load failed. gender stays UNDEFINED until a non-null user is emitted.
     */
    data class State(
        val list: List<Orientation>? = null,
        val gender: Gender = Gender.UNDEFINED,
    )

    sealed class Event

    sealed class UiAction

}
