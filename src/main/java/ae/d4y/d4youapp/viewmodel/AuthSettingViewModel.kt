/*
 * Backs an account settings screen by mirroring the stored user into one immutable State and
 * turning each UiAction into repository calls, State copies and one-shot Events posted through
 * _news. The init block keeps State in step with the preferences user flow and loads the
 * orientation list once. A profile update is split across ProfileUpdater, PasswordChangeRequest
 * and IdentityChangeRequest, and CredentialChangeTask receives the two request results plus a
 * shared failure flag. Push privacy options live as bits of privateSettings, while closing the
 * profile is a separate boolean.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.api.encapsulated.model.ShowOnMapType
import ae.d4y.d4youapp.data.repository.AppUserRepository
import ae.d4y.d4youapp.data.repository.AuthRepository
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.OrientationRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.user
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The repositories and context are internal rather than private, so module code handed this
 * instance, such as the helpers built with this@AuthSettingViewModel, can reach them.
 */
class AuthSettingViewModel @Inject constructor(
    internal val appUserRepository: AppUserRepository,
    private val preferencesRepository: PreferencesRepository,
    private val orientationRepository: OrientationRepository,
    private val filterRepository: FilterRepository,
    internal val authRepository: AuthRepository,
    @ApplicationContext internal val context: Context
) : StateViewModel<AuthSettingViewModel.State, AuthSettingViewModel.Event, AuthSettingViewModel.UiAction>(
    AuthSettingViewModel.State()
) {
    /**
     * Every change goes through copy on _state.value, so fields a handler does not name keep their
     * current values; privateSettings stays null until the first user emission arrives.
     */
    data class State(
        val avatarUrl: String? = null,
        val name: String = "",
        val status: String = "",
        val credits: Int = 0,
        val birthday: LocalDateTime? = null,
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
        val hasVip: Boolean = false,
        val identity: String = "",
        val showOnMap: ShowOnMapType = ShowOnMapType.ALL,
        val privateSettings: Int? = null,
        val isOnlyFriendVisible: Boolean = false
    )

    /**
     * In the code below, Toast carries a string resource id on the Right side; the Left side holds
     * ready text.
     */
    sealed class Event {
        data class Toast(val msg: Either<String, Int>) : Event()
        data class AccountWasDeleted(val msg: String) : Event()
        object GetOuttaHere : Event()
        object CheckEmail : Event()
    }

    /**
     * UpdateProfile evaluates getCurrentLanguage() when each instance is built, so it captures the
     * language in effect at that moment.
     */
    sealed class UiAction {
        data class UpdateProfile(
            val language: String = getCurrentLanguage(),
            val name: String? = null,
            val birthday: LocalDate? = null,
            val gender: Gender? = null,
            val country: Country? = null,
            val city: City? = null,
            val email: String? = null,
            val changedPassword: String? = null,
            val currentPassword: String? = null,
            val avatar: Uri? = null,
            val orientation: Orientation? = null,
            val uid: String? = null,
            val notShowProfileSwitch: Boolean = false,
            val identity: String? = null
        ) : UiAction()

        data class UpdateLocation(
            val pickedCity: PickedCity?
        ) : UiAction()

        object LogoutClicked : UiAction()
        object DeleteClicked : UiAction()
        object NotDeleteClicked : UiAction()
        data class SetPrivateMapState(val type: ShowOnMapType) : UiAction()
    }

    init {
        // Null emissions are skipped and each stored user overwrites every profile field, while
        // orientationList, isLoading and isSaved are left untouched; a birthday of 1990-05-14
        // becomes 1990-05-14T00:00 and the printed text "1990-05-14".
        preferencesRepository.user()
            .filterNotNull()
            .onEach { currentUser ->
                _state.value = _state.value.copy(
                    avatarUrl = currentUser.profileData.avatar?.bigImageUrl,
                    name = currentUser.profileInfo.name,
                    status = currentUser.profileInfo.status,
                    credits = currentUser.loginData.wallet.amount,
                    birthday = currentUser.profileInfo.birthday?.atStartOfDay(),
                    printedBirthday = currentUser.profileInfo.birthday?.format(
                        DateTimeFormatter.ISO_DATE
                    ),
                    gender = currentUser.profileInfo.gender,
                    email = currentUser.loginData.mail,
                    countryName = currentUser.profileInfo.country?.name,
                    cityName = currentUser.profileInfo.city?.name,
                    orientation = currentUser.loginData.orientationId,
                    deleteDt = currentUser.profileInfo.deletionDt,
                    privateSettings = currentUser.profileInfo.privacySettings,
                    isOnlyFriendVisible = currentUser.profileInfo.isOnlyFriendVisible,
                    hasVip = currentUser.profileInfo.hasVip,
                    identity = currentUser.profileInfo.identity,
                    showOnMap = currentUser.profileInfo.showOnMap,
                )
            }
            .launchIn(viewModelScope + timberHandler)

        // Runs once per ViewModel; on failure the error is turned into a string and dropped, so
        // orientationList stays null.
        ioCoroutine {
            orientationRepository.getAll()
                .mapL { it.toString() }
                .fold(
                    { },
                    { orientations -> _state.value = _state.value.copy(orientationList = orientations) }
                )
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.UpdateProfile -> {
                // Shared with the failure handlers; it is set before the task below reads it.
                val isNotApplySettings = Ref.BooleanRef()
                // A blank name such as "  " posts a toast and skips the profile updater, but a
                // null name is not checked; the password and identity requests below start in
                // either case.
                if (t.name?.isBlank() == true) {
                    _news.postValue(Event.Toast(R.string.enter_correct_name.asRight()))
                    isNotApplySettings.element = true
                } else viewModelScope.launch {
                    ProfileUpdater(t, this@AuthSettingViewModel)()
                }

                // async starts both requests at once, so they run alongside the profile update
                // rather than one after another.
                val changePasswordDeferred =
                    viewModelScope.async { PasswordChangeRequest(t, this@AuthSettingViewModel)() }
                val changeIdDeferred =
                    viewModelScope.async { IdentityChangeRequest(t, this@AuthSettingViewModel)() }

                // The session is renewed and the e-mail checked only after both requests finish,
                // and only when nothing failed.
                viewModelScope.launch {
                    CredentialChangeTask(changePasswordDeferred, changeIdDeferred, isNotApplySettings, this@AuthSettingViewModel)()
                }
            }
            is UiAction.UpdateLocation -> ioCoroutine {
                // The names are shown optimistically before the server call; a null pickedCity
                // clears both of them.
                _state.value = _state.value.copy(
                    countryName = t.pickedCity?.countryName,
                    cityName = t.pickedCity?.cityName,
                    isLoading = true
                )
                // The result of updateProfile is not inspected, so the loading flag is reset and
                // the success toast posted even if the update failed.
                appUserRepository.updateProfile(
                    selectedCountry = t.pickedCity?.let {
                        // A Country is only built when both its id and name are present; the City
                        // below is built whenever a city was picked, even with null parts.
                        if (it.countryId != null && it.countryName != null)
                            Country(
                                it.countryId!!,
                                it.countryName!!
                            )
                        else null
                    },
                    selectedCity = t.pickedCity?.let {
                        City(
                            it.cityId,
                            it.cityName,
                            null
                        )
                    }
                )
                _state.value = _state.value.copy(isLoading = false)
                _news.postValue(Event.Toast(R.string.you_have_changed_city_and_country.asRight()))
            }
            UiAction.DeleteClicked -> ioCoroutine {
                _state.value = _state.value.copy(isLoading = true)
                // mergeFold collapses both sides into one Event: a failure becomes a Toast through
                // FailureToToast, and the returned message becomes AccountWasDeleted.
                _news.postValue(
                    appUserRepository.deleteAccount()
                        .mapL(FailureToToast)
                        .map { Event.AccountWasDeleted(it) }
                        .mergeFold()
                )
                _state.value = _state.value.copy(isLoading = false)
            }
            UiAction.NotDeleteClicked -> ioCoroutine {
                _state.value = _state.value.copy(isLoading = true)
                // Both outcomes are reduced to Unit and discarded, so cancelling deletion posts no
                // event; only the loading flag shows it ran.
                appUserRepository.cancelDelete()
                    .mapL { }
                    .mergeFold()
                _state.value = _state.value.copy(isLoading = false)
            }
            UiAction.LogoutClicked -> ioCoroutine {
                appUserRepository.logout()
                // Posted only after logout returns, so the screen navigates away once the session
                // has been cleared.
                _news.postValue(Event.GetOuttaHere)
            }
            is UiAction.SetPrivateMapState -> {
                // Changes local State only; the next user emission from the init collector
                // overwrites it with the stored value.
                _state.value = _state.value.copy(showOnMap = t.type)
            }
        }
    }

    private suspend fun update(block: (Filter) -> Filter) {
        filterRepository.updateFilter(block)
    }

    fun setPrivacySetting(setting: Int, enable: Boolean) {
        // Closing the profile is not part of the bitmask, so it updates its own flag instead.
        if (setting == SETTING_CLOSE_PROFILE) {
            _state.value = _state.value.copy(isOnlyFriendVisible = enable)
        } else {
            // Each push setting is one bit of the privacy bitmask
            _state.value = _state.value.copy(
                privateSettings = if (enable) state.value.privateSettings!! or (1 shl setting)
                else state.value.privateSettings!! and (1 shl setting).inv()
            )
        }
    }

    /**
     * Pure bit test on the given mask rather than on State: for 5 (0b101), setting 2 gives (5 shr
     * 2) and 1 = 1, so true, while setting 1 gives 2 and 1 = 0, so false.
     */
    fun getPrivacySetting(setting: Int, privacySettings: Int): Boolean {
        return (privacySettings shr setting) and 1 == 1
    }

    /**
     * Values 0 to 4 are bit positions within privateSettings; 5 is only a selector that
     * setPrivacySetting routes to isOnlyFriendVisible.
     */
    companion object {
        const val SETTING_PUSH_MESSAGES = 0
        const val SETTING_PUSH_FRIENDS = 1
        const val SETTING_PUSH_LIKES = 2
        const val SETTING_PUSH_COMMENTS = 3
        const val SETTING_PUSH_REPLIES = 4
        const val SETTING_CLOSE_PROFILE = 5
    }
}
