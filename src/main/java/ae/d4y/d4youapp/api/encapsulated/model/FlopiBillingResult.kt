/*
 * Holds an amount, a balance and a flag marking the operation as a debit.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class FlopiBillingResult(
    val amount: Int,
    val balance: Int,
    val debit: Boolean,
)
