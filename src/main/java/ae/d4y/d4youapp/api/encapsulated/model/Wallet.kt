/*
 * Pairs a wallet id with its amount, held as an Int.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class Wallet(
    val id: Long,
    val amount: Int,
)
