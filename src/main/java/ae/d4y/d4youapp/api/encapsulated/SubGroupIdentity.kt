/*
 * Passes GroupDetails through unchanged, for callers that require a mapping function but need
 * none.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.GroupDetails

internal object SubGroupIdentity : Function1<GroupDetails, GroupDetails> {
    
    override operator fun invoke(gd: GroupDetails): GroupDetails {
        return gd
    }
    
}
