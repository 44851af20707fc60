/*
 * Requests a password change only when the action carries both a new and the current password; if
 * either is null, returns null.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.UiAction

suspend fun changePasswordIfSet(
    profile: UiAction.UpdateProfile,
    model: SettingsProfileViewModel,
) = profile.changedPassword?.let { changed ->
    profile.currentPassword?.let { current ->
        model.appUserRepository.changePassword(
            oldPassword = current,
            newPassword = changed
        )
    }
}
