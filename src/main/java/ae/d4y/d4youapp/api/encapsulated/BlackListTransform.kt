/*
 * Returns the same BlackListData list it receives, unchanged, including empty lists.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.BlackListData

internal object BlackListTransform : (List<BlackListData>) -> List<BlackListData> by ({ it })
