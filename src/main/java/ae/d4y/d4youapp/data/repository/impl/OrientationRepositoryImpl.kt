/*
 * Loads the list of orientations and saves the user's chosen orientation through a profile update.
 * On success, it copies that choice into the login data cached in preferences.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.data.repository.OrientationRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.getCurrentLanguage

import java.util.Locale

import javax.inject.Inject

class OrientationRepositoryImpl @Inject constructor(
    private val api: Api,
    private val preferences: PreferencesRepository
) : OrientationRepository {

    private fun getToken() = preferences.getApiToken()!!

    /**
     * Names are requested in the language of the default locale, and this call sends no token.
     */
    override suspend fun getAll() =
        api.getOrientations(language = Locale.getDefault().language)

    override suspend fun setOrientation(orientation: Orientation?) =
        api.updateProfile(
            token = getToken(),
            language = getCurrentLanguage(),
            orientationId = orientation?.id
        ).apply {
            // apply returns the API result unchanged. Only a Right result updates the cached login
            // data, and nothing is written when no login data is cached.
            if (this is Either.Right) {
                preferences.loginData.value?.copy(
                    orientationId = orientation?.name
                )?.let { preferences.updateLoginData(it) }
            }
        }
}
