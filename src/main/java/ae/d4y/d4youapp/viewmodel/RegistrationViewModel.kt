/*
 * Drives a sign-up screen. UI actions enter through accept, which routes each one to a handler
 * that either copies a new value into the immutable State or starts repository work in a
 * coroutine. Country and city pickers are backed by two state flows fed from the geocoding
 * repository, and one shared job makes the newest city query win. Finishing sign-up reads the
 * collected State, turns photo URIs into bytes and sends them either to account registration or,
 * on the Google path, to a profile update. Results reach the UI through the state and through
 * LiveData events for errors, success and email validity.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.repository.AppUserRepository
import ae.d4y.d4youapp.data.repository.AuthRepository
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.GeocodingRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.data.repository.apiKey
import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage
import ae.d4y.d4youapp.util.toBytes
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * Starts from a default State(); every handler below replaces the whole state with a modified copy
 * instead of changing fields in place.
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val filterRepository: FilterRepository,
    private val preferencesRepository: PreferencesRepository,
    private val appUserRepository: AppUserRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val geocodingRepository: GeocodingRepository,
    private val installReferrerRepository: InstallReferrerRepository,
) : StateViewModel<RegistrationViewModel.State, RegistrationViewModel.Event, RegistrationViewModel.UiAction>(State()) {

    /**
     * Left carries plain message text, such as the payments error; Right carries a string resource
     * id, such as the missing-photo prompt.
     */
    internal val _errorMsg = SingleLiveEvent<Either<String, Int>>()
    val errorMsg: LiveData<Either<String, Int>>
        get() = _errorMsg

    /**
     * Posted true after a successful registration or profile update, and posted from init with
     * whether an API key is already stored.
     */
    internal val _registerSuccess = SingleLiveEvent<Boolean>()
    val registerSuccess: LiveData<Boolean>
        get() = _registerSuccess

    /**
     * Only ever posted true, when the repository accepts an email in checkEmail; other outcomes
     * are reported through the state's emailValidation.
     */
    internal val _mailValid = SingleLiveEvent<Boolean>()
    val mailValid: LiveData<Boolean>
        get() = _mailValid

    /**
     * Filled in init and by getCountry; setCountryList looks names up in its current value, so a
     * name sent before the list loads is ignored.
     */
    private val _countryList = MutableStateFlow<List<Country>>(emptyList())
    val countryList: StateFlow<List<Country>>
        get() = _countryList.asStateFlow()

    /**
     * Holds the results of the latest city query; setCity matches names against it.
     */
    private val _cityList = MutableStateFlow<List<City>>(emptyList())
    val cityList: StateFlow<List<City>>
        get() = _cityList.asStateFlow()

    // A profile id of -1 in the arguments means "not set"
    private fun getProfileIdArg() =
        savedStateHandle.get<Long>("profileId")?.takeIf { it != -1L }

    /**
     * Falls back from the navigation argument to the stored profile's user id, then to 0; for
     * example, an argument of -1 with no stored profile gives 0.
     */
    private fun getProfileId(): Long {
        return getProfileIdArg()
            ?: preferencesRepository.profileInfo.value?.userId
            ?: return 0
    }

    /**
     * The profile id is read once, when the view model is built, so a profile stored later does
     * not change which counter this flow follows.
     */
    val countUnreadMessages: Flow<Int> =
        appUserRepository.getCountAllNewMessages(getProfileId()).distinctUntilChanged()

    /**
     * At creation, updates the map filter, reports whether an API key exists, then loads the
     * country list.
     */
    init {
        ioCoroutine {
            filterRepository.updateMapFilter(RegistrationMapFilterUpdate)
            _registerSuccess.postValue(preferencesRepository.apiKey != null)
            val list = geocodingRepository.getCountries()
            _countryList.emit(list)
        }
    }

    /**
     * Shared by getCity and setCountryList; each cancels the previous job before starting its own,
     * so an older, slower query cannot overwrite newer results in the city list.
     */
    var citySearchJob: Job? = null

    override fun accept(t: UiAction) {
        return when (t) {
            is UiAction.AddPhoto -> addPhoto(t.uri, t.isMainPhoto)
            is UiAction.CheckEmail -> checkEmail(t.email)
            is UiAction.RemovePhotoAt -> removePhotoAt(t.i)
            is UiAction.UpdateBirthday -> updateBirthday(t.date)
            is UiAction.UpdateEmail -> updateEmail(t.email)
            is UiAction.UpdateGender -> updateGender(t.gender)
            is UiAction.UpdateName -> updateName(t.name)
            is UiAction.UpdatePassword -> updatePassword(t.password)
            is UiAction.OnGoogleRegistrationComplete -> onGoogleRegistrationComplete()
            is UiAction.OnRegistrationComplete -> onRegistrationComplete()
            is UiAction.SetUserIdForPayments -> initUserIdForPayments()
            is UiAction.StartRegistration -> installReferrerRepository.init()
            is UiAction.SetCountryList -> setCountryList(t.country)
            is UiAction.GetCityList -> getCity(t.city)
            is UiAction.SetCity -> setCity(t.city)
        }
    }

    /**
     * The name is matched against the city list as it stands at call time; an unknown name sets
     * selectedCity to null instead of keeping the old choice.
     */
    private fun setCity(cityName: String) {
        val city = cityList.value.firstOrNull { it.name == cityName }
        coroutine {
            _state.value = state.value.copy(selectedCity = city)
        }
    }

    /**
     * Each call restarts the 300 ms wait, so typing "Du" then "Dub" within that window sends only
     * the "Dub" query.
     */
    private fun getCity(city: String) {
        citySearchJob?.cancel()
        citySearchJob = viewModelScope.launch(Dispatchers.IO) {
            // Debounce typing before querying cities
            delay(300)
            // With no country selected, the search ends without a query and the previous city list
            // stays.
            val country = state.value.selectedCountry ?: return@launch
            val cityList = geocodingRepository.getCities(countryId = country.id, searchText = city)
            _cityList.emit(cityList)
        }
    }

    /**
     * An unknown country name returns before anything changes.
     */
    private fun setCountryList(countryName: String) {
        val country =
            countryList.value.firstOrNull { it.name == countryName }
                ?: return
        coroutine { _state.value = state.value.copy(selectedCountry = country) }
        citySearchJob?.cancel()
        // Loads the full city list for the new country (no search text) and replaces any pending
        // search that targeted the old one.
        citySearchJob = viewModelScope.launch(Dispatchers.IO) {
            val cityList = geocodingRepository.getCities(countryId = country.id, searchText = null)
            _cityList.emit(cityList)
        }
    }


    /**
     * Logs the payments SDK in under the stored profile's user id as text; a failure posts its
     * message as Left to errorMsg, and success needs no action.
     */
    private fun initUserIdForPayments() {
        Purchases.sharedInstance.logInWith(
            preferencesRepository.profileInfo.value?.userId.toString(),
            onError = {
                _errorMsg.postValue(Either.Left(it.message))
            },
            onSuccess = { _, _ -> }
        )
    }

    private fun updateName(name: String) = coroutine {
        _state.value = state.value.copy(name = name)
    }

    private fun updateGender(gender: Gender) = coroutine {
        _state.value = state.value.copy(gender = gender)
    }

    private fun updateBirthday(date: LocalDate) = coroutine {
        _state.value = state.value.copy(birthday = date)
    }

    private fun updateEmail(email: String) = coroutine {
        _state.value = state.value.copy(email = email)
    }

    private fun updatePassword(password: String) = coroutine {
        _state.value = state.value.copy(password = password)
    }

    /**
     * When isMainPhoto is true, only uri[0] is read, so the list needs at least one entry and any
     * further entries are ignored.
     */
    private fun addPhoto(uri: List<Uri>, isMainPhoto: Boolean) = coroutine {
        val photos = state.value.photos.toMutableList()
        if (isMainPhoto) {
            // The main photo always occupies the first slot
            if (photos.size == 0) {
                photos.add(uri[0])
            } else {
                photos[0] = uri[0]
            }
        } else {
            // At most 7 photos are kept
            for (item in uri) {
                if (photos.size < 7) photos.add(item)
            }
        }
        _state.value = state.value.copy(photos = photos)
    }

    /**
     * i must be a valid index into photos; removeAt throws otherwise.
     */
    private fun removePhotoAt(i: Int) = coroutine {
        val photos = state.value.photos.toMutableList()
        photos.removeAt(i)
        _state.value = state.value.copy(photos = photos)
    }

    /**
     * The state is captured before IN_PROGRESS is set, so the request uses the fields as they were
     * when the action arrived.
     */
    private fun onRegistrationComplete() = ioCoroutine {
        val registrationData = state.value
        // This check runs before any network work, so a missing photo only shows a prompt and
        // leaves registrationValidation unchanged.
        if (registrationData.photos.isEmpty()) {
            _errorMsg.postValue(Either.Right(R.string.please_add_photo))
            return@ioCoroutine
        }
        _state.value =
            state.value.copy(registrationValidation = State.RegistrationValidation.IN_PROGRESS)
        // URIs whose conversion returns null are left out of the upload.
        val photos = registrationData.photos.mapNotNull { it.toBytes(context) }
        val refCode = installReferrerRepository.getReferrerCode()
        val regData = RegisterData(
            registrationData.email,
            registrationData.password,
            registrationData.name,
            registrationData.gender,
            registrationData.birthday,
            city = registrationData.selectedCity,
            avatar = photos,
            referralCode = refCode,
        )

        // Only the success branch is written here: it marks the state SUCCESS and posts
        // registerSuccess. The failure branch goes to RegistrationRegisterFailure.
        authRepository
            .register(regData)
            .fold(
                fnL = RegistrationRegisterFailure(this@RegistrationViewModel),
                fnR = {
                    _state.value =
                        state.value.copy(registrationValidation = State.RegistrationValidation.SUCCESS)
                    _registerSuccess.postValue(true)
                },
            )
    }

    private fun onGoogleRegistrationComplete() = ioCoroutine {
        // Destructuring follows the order of State's constructor, so city is selectedCity, and
        // country, email and password are skipped.
        val (languageCode, name, gender, birthDate, city, _, _, _, photos) = state.value

        if (photos.isEmpty()) {
            _errorMsg.postValue(Either.Right(R.string.please_add_photo))
            return@ioCoroutine
        }

        _state.value = state.value.copy(
            registrationValidation = State.RegistrationValidation.IN_PROGRESS
        )
        // Only the first photo is sent on this path; the rest of the list is not uploaded.
        val photoBytes = photos.firstOrNull()?.toBytes(context)
        appUserRepository.updateProfile(
            languageCode,
            name,
            gender,
            birthDate,
            null,
            city,
            photoBytes,
        )
        _state.value =
            state.value.copy(registrationValidation = State.RegistrationValidation.SUCCESS)
        _registerSuccess.postValue(true)
    }

    /**
     * IN_PROGRESS is set before the coroutine starts, so the UI shows the check at once. The
     * repository result then becomes VALID or the value returned by the error mapper.
     */
    private fun checkEmail(email: String) {
        _state.value = state.value.copy(emailValidation = State.EmailValidation.IN_PROGRESS)
        ioCoroutine {
            val validation = authRepository
                .validateEmail(email)
                .fold(
                    fnL = RegistrationEmailErrorMapper(this@RegistrationViewModel),
                    fnR = {
                        _mailValid.postValue(true)
                        State.EmailValidation.VALID
                    },
                )
            // Only a valid address is stored in the state
            _state.value = state.value.copy(
                email = if (validation == State.EmailValidation.VALID) email else state.value.email,
                emailValidation = validation
            )
        }
    }

    /**
     * Refetches countries on the view model scope, and returns early when cityList already has
     * entries.
     */
    fun getCountry() {
        if (cityList.value.isNotEmpty()) return
        viewModelScope.launch {
            val list = geocodingRepository.getCountries()
            _countryList.emit(list)
        }
    }

    sealed class Event

    /**
     * The defaults describe a blank form: male, a LocalDate.MIN birthday, no photos, email VALID
     * and registration EMPTY until an action changes them.
     */
    data class State(
        val language: String = getCurrentLanguage(),
        val name: String = "",
        val gender: Gender = Gender.MALE,
        val birthday: LocalDate = LocalDate.MIN,
        val selectedCity: City? = null,
        val selectedCountry: Country? = null,
        val email: String = "",
        val password: String = "",
        val photos: List<Uri> = emptyList(),
        val emailValidation: EmailValidation = EmailValidation.VALID,
        val registrationValidation: RegistrationValidation = RegistrationValidation.EMPTY,
    ) {
        /**
         * Written by checkEmail: IN_PROGRESS while the request runs, then VALID or a value from
         * the error mapper.
         */
        enum class EmailValidation {
            VALID,
            EMPTY,
            WRONG_EMAIL,
            EMAIL_EXISTS,
            IN_PROGRESS
        }

        /**
         * Both completion handlers move this from EMPTY to IN_PROGRESS, and to SUCCESS when their
         * work succeeds.
         */
        enum class RegistrationValidation {
            FAILURE,
            SUCCESS,
            EMPTY,
            IN_PROGRESS,
        }
    }

    /**
     * accept routes every subclass. SetCountryList and SetCity carry display names that are
     * matched against the loaded lists, and GetCityList carries search text.
     */
    sealed class UiAction {
        data class UpdateName(val name: String) : UiAction()
        data class UpdateGender(val gender: Gender) : UiAction()
        data class UpdateBirthday(val date: LocalDate) : UiAction()
        data class UpdateEmail(val email: String) : UiAction()
        data class UpdatePassword(val password: String) : UiAction()
        data class AddPhoto(val uri: List<Uri>, val isMainPhoto: Boolean) : UiAction()
        data class RemovePhotoAt(val i: Int) : UiAction()
        object OnRegistrationComplete : UiAction()
        object OnGoogleRegistrationComplete : UiAction()
        data class CheckEmail(val email: String) : UiAction()
        object SetUserIdForPayments : UiAction()
        data class SetCountryList(val country: String) : UiAction()
        data class GetCityList(val city: String) : UiAction()
        data class SetCity(val city: String) : UiAction()
        object StartRegistration : UiAction()
    }
}
