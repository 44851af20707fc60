/*
 * Pairs login data with profile info; Moshi generates its JSON adapter.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessfulLogin (

    val loginData: LoginData,
    val profileInfo: Profile.Info
)
