/*
 * Backs the settings screen. On construction it subscribes to the stored user from the preferences
 * repository and copies profile, login and wallet fields into the screen state. User actions
 * either post a one-shot event or save a new status through the user repository. Only the
 * preferences stream writes state; saving a status never sets `status` here directly.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.data.repository.AppUserRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.user
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.extensions.toCalendar

import androidx.lifecycle.viewModelScope

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class SettingsViewModel @Inject constructor(
    private val appUserRepository: AppUserRepository,
    private val preferencesRepository: PreferencesRepository
) : StateViewModel<SettingsViewModel.State, SettingsViewModel.Event, SettingsViewModel.UiAction>(State()) {
    init {
        // `filterNotNull` skips emissions with no stored user, so the state keeps its defaults
        // until a user arrives. `launchIn` on `viewModelScope` ties the collection to this
        // ViewModel's lifetime, and `plus timberHandler` adds that element to the scope's context.
        preferencesRepository.user()
            .filterNotNull()
            .onEach {
                // Keeps changedPassword, orientationList, isSaved and isLoading from the current state
                val data = _state.value.copy(
                    avatarUrl = it.profileData.avatar?.bigImageUrl,
                    name = it.profileInfo.name,
                    status = it.profileInfo.status,
                    credits = it.loginData.wallet.amount,
                    birthday = it.profileInfo.birthday?.toCalendar(),
                    printedBirthday = it.profileInfo.birthday?.format(DateTimeFormatter.ISO_DATE),
                    gender = it.profileInfo.gender,
                    countryName = it.profileInfo.country?.name,
                    cityName = it.profileInfo.city?.name,
                    email = it.loginData.mail,
                    orientation = it.loginData.orientationId,
                    deleteDt = it.profileInfo.deletionDt,
                    hasVip = it.profileInfo.hasVip
                )
                _state.value = data
            }
            .launchIn(viewModelScope + timberHandler)
    }

    /**
     * The defaults describe the screen before any stored user has been received.
     */
    data class State(
        val avatarUrl: String? = null,
        val name: String = "",
        val status: String = "",
        val credits: Int = 0,
        val birthday: Calendar? = null,
        val printedBirthday: String? = null,
        val gender: Gender = Gender.UNDEFINED,
        val countryName: String? = null,
        val cityName: String? = null,
        val email: String? = null,
        val changedPassword: String? = null,
        val orientation: String? = null,
        val orientationList: List<Orientation>? = null,
        val deleteDt: ZonedDateTime? = null,
        val isSaved: Boolean = false,
        val isLoading: Boolean = false,
        val hasVip: Boolean = false
    )

    sealed class Event {
        data class ShowStatusDialog(val status: String?) : Event()
        /**
         * Left carries literal text and Right a string resource id.
         */
        data class Toast(val msg: Either<String, Int>) : Event()
    }

    sealed class UiAction {
        data class UpdateStatus(val status: String?) : UiAction()
        object StatusDialogClicked : UiAction()
    }

    /**
     * `UpdateStatus` runs on an IO coroutine, while `StatusDialogClicked` posts its event at once
     * from the caller's thread.
     */
    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.UpdateStatus -> ioCoroutine {
                appUserRepository.updateProfile(status = t.status)
                // Runs only after `updateProfile` returns, so the toast is skipped if that call
                // throws. `postValue` is used because this runs off the main thread.
                _news.postValue(Event.Toast(R.string.status_saved.asRight()))
            }
            // Prefills the dialog with the status currently held in state, which comes from the
            // last stored user.
            UiAction.StatusDialogClicked -> _news.postValue(Event.ShowStatusDialog(_state.value.status))
        }
    }
}
