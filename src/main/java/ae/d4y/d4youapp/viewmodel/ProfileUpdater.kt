/*
 * Sends one profile update to the repository, mixing fields from the UI action with showOnMap and
 * privateSettings taken from the view model's current state.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.toBytes

internal class ProfileUpdater(
    private val profile: AuthSettingViewModel.UiAction.UpdateProfile,
    private val model: AuthSettingViewModel
) {
    suspend operator fun invoke() {
        // The avatar is converted to bytes only when present; otherwise null is passed.
        model.appUserRepository.updateProfile(
            profile.language,
            profile.name,
            profile.gender,
            profile.birthday,
            profile.country,
            profile.city,
            profile.avatar?.toBytes(model.context),
            null,
            profile.email,
            profile.orientation,
            model.state.value.showOnMap.number,
            model.state.value.privateSettings,
            profile.notShowProfileSwitch
        )
    }
}
