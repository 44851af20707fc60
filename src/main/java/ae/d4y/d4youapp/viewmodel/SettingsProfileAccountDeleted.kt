/*
 * Singleton function that wraps a String in an AccountWasDeleted event and can be passed as a
 * (String) -> event lambda.
 */
package ae.d4y.d4youapp.viewmodel

internal object SettingsProfileAccountDeleted : (String) -> SettingsProfileViewModel.Event.AccountWasDeleted {
    override fun invoke(it: String) =
        SettingsProfileViewModel
            .Event.AccountWasDeleted(it)
}
