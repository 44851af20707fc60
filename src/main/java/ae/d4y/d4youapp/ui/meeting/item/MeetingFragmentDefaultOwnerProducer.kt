/*
 * Returns the same fragment it was built with on every call.
 */
package ae.d4y.d4youapp.ui.meeting.item

import androidx.fragment.app.Fragment

class MeetingFragmentDefaultOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
