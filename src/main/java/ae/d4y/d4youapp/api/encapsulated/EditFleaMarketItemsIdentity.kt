/*
 * Returns the same list reference it receives, without copying or changing it.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketItem

object EditFleaMarketItemsIdentity : (List<FleaMarketItem>) -> List<FleaMarketItem> {
    override fun invoke(it: List<FleaMarketItem>): List<FleaMarketItem> = it
}
