package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.InviteData

/**
 * Yields an empty link when result is null, as well as when link is null.
 */
internal object GetInviteLinkExtractor : Function1<InviteData, String> {
    override fun invoke(it: InviteData) = it.result?.link.orEmpty()
}
