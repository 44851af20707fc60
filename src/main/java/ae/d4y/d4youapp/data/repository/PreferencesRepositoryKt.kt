/*
 * Adds helpers on PreferencesRepository that read the API token from the current login data, write
 * a Profile or SuccessfulLogin into its separate stored parts, and rebuild combined Profile and
 * User values as flows. The JvmName annotations give Java callers distinct names for these
 * lookups.
 */
@file:JvmName("PreferencesRepositoryKt")

package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.encapsulated.model.SuccessfulLogin
import ae.d4y.d4youapp.api.encapsulated.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

val PreferencesRepository.apiKey: String?
    get() = apiToken?.value

/**
 * Reads loginData.value once, so it returns the token as of the call, and null when no login is
 * stored.
 */
val PreferencesRepository.apiToken: FlopiToken?
    get() = loginData.value?.token

// The getters above in the form their callers use.
@JvmName("apiTokenOrNull")
fun PreferencesRepository.getApiToken(): FlopiToken? = apiToken

@JvmName("apiKeyOrNull")
fun PreferencesRepository.getApiKey(): String? = apiKey

/**
 * A plain function rather than an extension, taking the repository as an argument.
 */
@JvmName("apiKeyOf")
fun getApiKey(preferences: PreferencesRepository): String? = preferences.apiKey

/**
 * Writes data before info, so a collector of selfProfile may briefly see the new data combined
 * with the old info.
 */
suspend fun PreferencesRepository.updateProfile(profile: Profile) {
    updateProfileData(profile.data)
    updateProfileInfo(profile.info)
}

suspend fun PreferencesRepository.updateSuccessfulLogin(login: SuccessfulLogin) {
    updateLoginData(login.loginData)
    updateProfileInfo(login.profileInfo)
}

/**
 * Emits nothing until both parts are non-null, then a new Profile whenever either one changes.
 */
fun PreferencesRepository.selfProfile(): Flow<Profile> = profileData.filterNotNull()
    .combine(profileInfo.filterNotNull()) { data, info -> Profile(info, data) }

/**
 * Login, data and info must all be non-null before the first User appears, and a change to any of
 * them emits again.
 */
fun PreferencesRepository.user(): Flow<User> = loginData.filterNotNull()
    .combine(profileData.filterNotNull(), ::Pair)
    .combine(profileInfo.filterNotNull()) { (loginData, profileData), profileInfo ->
        User(loginData, profileData, profileInfo)
    }
