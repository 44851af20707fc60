/*
 * Data returned on login: token, wallet, like and message limits, mail, popularity and two
 * optional account fields.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter; only orientationId and accountVerified accept a null
 * value.
 */
@JsonClass(generateAdapter = true)
data class LoginData(
    val token: FlopiToken,
    val wallet: Wallet,
    val likeLimit: Int,
    val messagesLimit: Int,
    val mail: String,
    val popularity: UserPopularity,
    val orientationId: String?,
    val accountVerified: Boolean?,
)
