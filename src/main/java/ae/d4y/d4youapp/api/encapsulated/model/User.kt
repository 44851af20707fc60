/*
 * Bundles login data, profile data and profile info for one user.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class User(
    val loginData: LoginData,
    val profileData: Profile.Data,
    val profileInfo: Profile.Info
)
