package ae.d4y.d4youapp.api.encapsulated.model

/**
 * One-off wallet key ("wkey") from wallet/generate_key, spent by sendGift.
 */
data class WalletToken(
    val value: String,
)
