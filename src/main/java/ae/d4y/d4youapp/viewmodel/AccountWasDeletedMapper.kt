/*
 * Wraps a message string in the settings screen's AccountWasDeleted event, and can be called as a
 * plain function.
 */
package ae.d4y.d4youapp.viewmodel

internal object AccountWasDeletedMapper :
    (String) -> AuthSettingViewModel.Event.AccountWasDeleted {
    override fun invoke(msg: String): AuthSettingViewModel.Event.AccountWasDeleted =
        AuthSettingViewModel.Event.AccountWasDeleted(msg)
}
