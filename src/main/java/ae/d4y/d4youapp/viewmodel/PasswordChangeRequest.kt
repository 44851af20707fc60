/*
 * Calls changePassword only when both new and current passwords are set; if either is null, it
 * returns null.
 */
package ae.d4y.d4youapp.viewmodel

internal class PasswordChangeRequest(
    private val profile: AuthSettingViewModel.UiAction.UpdateProfile,
    private val model: AuthSettingViewModel
) {
    suspend operator fun invoke() = profile.changedPassword?.let { changedPassword ->
        profile.currentPassword?.let {
            model.appUserRepository.changePassword(it, changedPassword)
        }
    }
}
