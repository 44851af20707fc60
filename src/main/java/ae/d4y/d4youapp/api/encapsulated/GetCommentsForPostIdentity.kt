/*
 * Hands back the same list of GetCommentsForPostResponseItem it receives, with no copying or
 * mapping.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.GetCommentsForPostResponseItem

internal object GetCommentsForPostIdentity : Function1<List<GetCommentsForPostResponseItem>, List<GetCommentsForPostResponseItem>> {
    override fun invoke(it: List<GetCommentsForPostResponseItem>) = it
}
