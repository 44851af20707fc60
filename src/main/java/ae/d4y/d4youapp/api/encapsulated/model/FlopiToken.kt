package ae.d4y.d4youapp.api.encapsulated.model

/**
 * Session key from profile/login, sent as the "key" part or query parameter of each call.
 */
data class FlopiToken(
    val value: String,
)
