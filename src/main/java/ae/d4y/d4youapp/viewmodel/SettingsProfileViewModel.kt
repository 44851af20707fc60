/*
 * Backs the profile settings screen. It copies the stored user into an immutable State, turns each
 * UiAction from the screen into repository calls, and reports outcomes as one-off Events through
 * _news. The init block starts two things: a subscription to the stored user that rewrites most
 * State fields on every emission, and a one-time load of the orientation list. Edits made only in
 * State, such as privacy bits or map visibility, stay local and are overwritten when the next user
 * emits. Privacy flags are packed into one Int, addressed by the positions in the companion.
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

import androidx.annotation.StringRes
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
 * Starts from a default State whose fields stay at their defaults until the user subscription in
 * init first emits.
 */
class SettingsProfileViewModel @Inject constructor(
    internal val appUserRepository: AppUserRepository,
    private val preferencesRepository: PreferencesRepository,
    private val orientationRepository: OrientationRepository,
    private val filterRepository: FilterRepository,
    @ApplicationContext val context: Context
) : StateViewModel<SettingsProfileViewModel.State, SettingsProfileViewModel.Event, SettingsProfileViewModel.UiAction>(State()) {

    /**
     * Values are bit indexes, so each maps to the mask 1 shl value; for example
     * SETTING_PUSH_COMMENTS, 3, maps to 8.
     */
    companion object {
        const val SETTING_PUSH_MESSAGES = 0
        const val SETTING_PUSH_FRIENDS = 1
        const val SETTING_PUSH_LIKES = 2
        const val SETTING_PUSH_COMMENTS = 3
        const val SETTING_PUSH_REPLIES = 4
        const val SETTING_CLOSE_PROFILE = 5
    }

    init {
        // Null emissions are dropped, so State keeps the last user until a new one arrives. The
        // birthday becomes a midnight LocalDateTime plus ISO text, for example 1990-05-17 becomes
        // "1990-05-17". The subscription ends with viewModelScope.
        preferencesRepository.user().filterNotNull()
            .onEach { user ->
                _state.value = _state.value.copy(
                    avatarUrl = user.profileData.avatar?.bigImageUrl,
                    name = user.profileInfo.name,
                    status = user.profileInfo.status,
                    credits = user.loginData.wallet.amount,
                    birthday = user.profileInfo.birthday?.atStartOfDay(),
                    printedBirthday = user.profileInfo.birthday?.format(DateTimeFormatter.ISO_DATE),
                    gender = user.profileInfo.gender,
                    countryName = user.profileInfo.country?.name,
                    cityName = user.profileInfo.city?.name,
                    email = user.loginData.mail,
                    orientation = user.loginData.orientationId,
                    deleteDt = user.profileInfo.deletionDt,
                    hasVip = user.profileInfo.hasVip,
                    identity = user.profileInfo.identity,
                    showOnMap = user.profileInfo.showOnMap,
                    privateSettings = user.profileInfo.privacySettings,
                    isOnlyFriendVisible = user.profileInfo.isOnlyFriendVisible,
                )
            }.launchIn(viewModelScope + timberHandler)

        ioCoroutine {
            // A failed load leaves orientationList null; only a Right result replaces it.
            orientationRepository.getAll()
                .mapL { it.toString() }
                .fold({ }, { _state.value = _state.value.copy(orientationList = it) })
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.UpdateProfile -> {
                // isError is a mutable box handed to awaitProfileUpdates, so the name check below
                // can set it before that coroutine reads it.
                val scope = viewModelScope
                val isError = Ref.BooleanRef()
                // Only a non-null blank name is rejected: a null name skips the check and still
                // launches the update, while "  " posts a toast carrying a string resource id on
                // the Right side.
                if (t.name != null && t.name.isBlank()) {
                    _news.postValue(Event.Toast(R.string.enter_correct_name.asRight()))
                    isError.element = true
                } else scope.launch {
                    sendProfileUpdate(t, this@SettingsProfileViewModel)
                }
                // The password and identity calls run even when the name was rejected. Each call
                // is skipped when its own value is missing.
                val changePassword = scope.async { changePasswordIfSet(t, this@SettingsProfileViewModel) }
                val changeId = scope.async { changeIdentityIfChanged(t, this@SettingsProfileViewModel) }
                // Back waits only for the password and identity calls, not for the profile launch
                // above. A failure of either sets isError before it is read.
                viewModelScope.launch {
                    awaitProfileUpdates(changePassword, changeId, isError, this@SettingsProfileViewModel)
                }
            }
            is UiAction.UpdateLocation -> ioCoroutine {
                // The picked names appear in State before the server call, and isLoading stays set
                // while the call runs.
                _state.value = _state.value.copy(
                    countryName = t.pickedCity?.countryName,
                    cityName = t.pickedCity?.cityName,
                    isLoading = true
                )
                // A Country is sent only when both countryId and countryName are present, but a
                // City is built whenever pickedCity exists, even if its fields are null. A null
                // pickedCity sends null for both.
                appUserRepository.updateProfile(
                    selectedCountry = t.pickedCity?.let { picked ->
                        picked.countryId?.let { countryId ->
                            picked.countryName?.let { countryName ->
                                Country(countryId, countryName)
                            }
                        }
                    },
                    selectedCity = t.pickedCity?.let { picked ->
                        City(picked.cityId, picked.cityName, null)
                    }
                )
                // Loading clears and the success toast is posted once updateProfile returns,
                // whatever it returned.
                _state.value = _state.value.copy(isLoading = false)
                _news.postValue(Event.Toast(R.string.you_have_changed_city_and_country.asRight()))
            }
            UiAction.NotDeleteClicked -> ioCoroutine {
                _state.value = _state.value.copy(isLoading = true)
                // Both sides are mapped to Unit and merged, so success and failure end the same
                // way: loading is cleared and no event is posted.
                appUserRepository.cancelDelete()
                    .mapL { }
                    .mergeFold()
                _state.value = _state.value.copy(isLoading = false)
            }
            UiAction.DeleteClicked -> ioCoroutine {
                _state.value = _state.value.copy(isLoading = true)
                // A Left becomes a Toast carrying the error's text, and a Right becomes
                // AccountWasDeleted with the result's text. The merged event is posted before
                // loading is cleared.
                val event: Event = appUserRepository.deleteAccount()
                    .mapL { Event.Toast(it.toString().asLeft()) }
                    .map { Event.AccountWasDeleted(it.toString()) }
                    .mergeFold()
                _news.postValue(event)
                _state.value = _state.value.copy(isLoading = false)
            }
            UiAction.LogoutClicked -> ioCoroutine {
                // GetOuttaHere is posted only after logout returns.
                appUserRepository.logout()
                _news.postValue(Event.GetOuttaHere)
            }
            is UiAction.SetPrivateMapState -> {
                // Changes only local State; this branch makes no repository call and does not use
                // ioCoroutine.
                _state.value = _state.value.copy(
                    showOnMap = t.type
                )
            }
        }
    }

    // Bit flags in privateSettings; SETTING_CLOSE_PROFILE is kept separately
    fun setPrivacySetting(setting: Int, enable: Boolean) {
        // Sets or clears one bit. privateSettings must already hold a value from the user flow, or
        // the !! throws. With 5 (0b101), enabling SETTING_PUSH_FRIENDS (1) gives 5 or 2 = 7, and
        // disabling SETTING_PUSH_LIKES (2) gives 5 and 4.inv() = 1.
        if (setting == SETTING_CLOSE_PROFILE) {
            _state.value = _state.value.copy(
                isOnlyFriendVisible = enable,
            )
        } else {
            _state.value = _state.value.copy(
                privateSettings = if (enable) state.value.privateSettings!! or (1 shl setting)
                else state.value.privateSettings!! and (1 shl setting).inv()
            )
        }


    }

    /**
     * Reads the bit from the value passed in rather than from State. With 5 (0b101), setting 2
     * gives (5 shr 2) and 1 = 1, so true; setting 1 gives 2 and 1 = 0, so false.
     */
    fun getPrivacySetting(setting: Int, privacySettings: Int): Boolean {
        return (privacySettings shr setting) and 1 == 1
    }

    /**
     * Passes the transform straight to filterRepository.updateFilter.
     */
    private suspend fun update(block: (Filter) -> Filter) {
        filterRepository.updateFilter(block)
    }

    sealed class Event {
        /**
         * Left holds ready text and Right a string resource id; success defaults to false.
         */
        data class Toast(val msg: Either<String, Int>, val success: Boolean = false) : Event()
        data class AccountWasDeleted(val msg: String) : Event()
        /**
         * Posted after logout and carries no data.
         */
        object GetOuttaHere : Event()
        object Back : Event()
    }

    sealed class UiAction {
        /**
         * Fields default to null or false, so an action can be built with only the edited values.
         * language takes the current language at the moment the action is created.
         */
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
            val identity: String? = null,
        ) : UiAction()

        /**
         * A null pickedCity clears both names in State and sends no country or city.
         */
        data class UpdateLocation(
            val pickedCity: PickedCity?
        ) : UiAction()

        object LogoutClicked: UiAction()

        object DeleteClicked: UiAction()

        object NotDeleteClicked: UiAction()

        /**
         * Carries the new map visibility, which only replaces showOnMap in State.
         */
        data class SetPrivateMapState(val type: ShowOnMapType): UiAction()
    }

    /**
     * Each change replaces the whole snapshot through copy on _state.value. birthday and
     * printedBirthday are two forms of the same stored date, and privateSettings stays null until
     * the first user emission.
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
}
