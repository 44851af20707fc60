/*
 * Returns the same GroupSub list instance it receives, for callers that require a mapper.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.GroupSub

internal object SubsIdentity : Function1<List<GroupSub>, List<GroupSub>> {
    
    override operator fun invoke(subs: List<GroupSub>): List<GroupSub> {
        return subs
    }
    
}
