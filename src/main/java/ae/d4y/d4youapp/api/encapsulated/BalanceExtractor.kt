/*
 * Returns the balance string from the balance data as it is, without parsing.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.GetBalanceResponse

object BalanceExtractor : (GetBalanceResponse.CreateBalanceData) -> String {
    override fun invoke(data: GetBalanceResponse.CreateBalanceData): String = data.balance
}
