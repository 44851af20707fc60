/*
 * Returns the very list of FleaMarketItem it receives, unchanged, so no mapping happens.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketItem

internal data object CreateFleaMarketItemsIdentity :
    (List<FleaMarketItem>) -> List<FleaMarketItem> {
    override fun invoke(list: List<FleaMarketItem>): List<FleaMarketItem> = list
}
