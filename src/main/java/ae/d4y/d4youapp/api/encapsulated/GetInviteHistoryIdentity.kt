/*
 * Returns the InviteHistoryData it receives as is, without mapping any field.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.InviteHistoryData

internal object GetInviteHistoryIdentity : Function1<InviteHistoryData, InviteHistoryData> {
    override fun invoke(it: InviteHistoryData) = it
}
