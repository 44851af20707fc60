/*
 * Identity mapper that returns the very EventSub list it receives, without copying it.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.EventSub

internal object SubMembersPassThrough : (List<EventSub>) -> List<EventSub> {

    override fun invoke(it: List<EventSub>): List<EventSub> = it
}
