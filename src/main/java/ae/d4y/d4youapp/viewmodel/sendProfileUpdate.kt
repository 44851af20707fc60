package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.toBytes
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.State
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.UiAction

suspend fun sendProfileUpdate(
    profile: UiAction.UpdateProfile,
    model: SettingsProfileViewModel,
) {
    // No avatar means null bytes are sent.
    val bytes = profile.avatar?.toBytes(model.context)

    // Status is always null here: it is changed on the settings screen. Map
    // visibility and private settings come from the current state, not from the action.
    model.appUserRepository.updateProfile(
        language = profile.language,
        name = profile.name,
        gender = profile.gender,
        birthday = profile.birthday,
        selectedCountry = profile.country,
        selectedCity = profile.city,
        avatar = bytes,
        status = null,
        email = profile.email,
        orientation = profile.orientation,
        showOnMap = (model.state.value as State).showOnMap.number,
        privacySettings = (model.state.value as State).privateSettings,
        isShowOnlyFriend = profile.notShowProfileSwitch
    )
}
