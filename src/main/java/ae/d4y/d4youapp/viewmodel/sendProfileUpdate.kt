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

    // Password is always null here because it is changed through changePasswordIfSet. Map
    // visibility and private settings come from the current state, not from the action.
    model.appUserRepository.updateProfile(
        language = profile.language,
        name = profile.name,
        gender = profile.gender,
        birthday = profile.birthday,
        country = profile.country,
        city = profile.city,
        avatarBytes = bytes,
        password = null,
        email = profile.email,
        orientation = profile.orientation,
        showYmOnMap = (model.state.value as State).showOnMap.number,
        privateSettings = (model.state.value as State).privateSettings,
        notShowProfile = profile.notShowProfileSwitch
    )
}
