/*
 * Only for the user's own profile with login data present, emits popularity from stored profile
 * info and then the current balance as the credits count.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.LoginData

internal class InitProfileCoroutine(
    private val isSelfProfile: Boolean,
    private val loginData: LoginData?,
    private val model: ProfileViewModel,
) {

    suspend operator fun invoke() {
        if (isSelfProfile) {
            if (loginData != null) {
                // The pair holds friends then sub; if profile info is missing, either count falls
                // back to 0.
                model._popularity.emit(
                    Pair(
                        model.preferencesRepository.profileInfo.value?.friends ?: 0L,
                        model.preferencesRepository.profileInfo.value?.sub ?: 0L
                    )
                )
                // A null balance emits null; otherwise the value is converted to Int.
                model._creditsCount.emit(model.profileRepository.getBalance()?.toInt())
            }
        }
    }
}
