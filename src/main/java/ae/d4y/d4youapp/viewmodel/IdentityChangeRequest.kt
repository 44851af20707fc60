/*
 * Calls changeIdentify only if the action has an identity that differs from the state's; otherwise
 * it yields null and makes no repository call.
 */
package ae.d4y.d4youapp.viewmodel

internal class IdentityChangeRequest(
    private val profile: AuthSettingViewModel.UiAction.UpdateProfile,
    private val model: AuthSettingViewModel
) {
    suspend operator fun invoke() = profile.identity?.let {
        if (profile.identity != model.state.value.identity)
            model.appUserRepository.changeIdentify(it)
        else null
    }
}
