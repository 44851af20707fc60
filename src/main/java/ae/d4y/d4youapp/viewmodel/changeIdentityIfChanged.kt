/*
 * Starts an identity change only when the action carries an identity that differs from the current
 * state; otherwise yields null.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.State
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.UiAction

suspend fun changeIdentityIfChanged(
    profile: UiAction.UpdateProfile,
    model: SettingsProfileViewModel,
) = profile.identity?.let {
    if (it != (model.state.value as State).identity)
        model.appUserRepository.changeIdentify(it)
    else null
}
