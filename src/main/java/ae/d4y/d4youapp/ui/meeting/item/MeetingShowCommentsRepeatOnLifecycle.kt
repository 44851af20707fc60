/*
 * Runs MeetingShowCommentsObserver each time the fragment reaches STARTED; repeatOnLifecycle
 * cancels that run on stop and starts a new one on the next start.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.ui.BaseFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MeetingShowCommentsRepeatOnLifecycle(private val fragment: BaseFragment, private val flow: Flow<Unit>, private val adapter: MeetingPostAdapter, private val meetingFragment: MeetingFragment) {
     suspend operator fun invoke(scope: CoroutineScope) = fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A new observer is built for each STARTED cycle and receives the repeat block's scope,
        // not the scope passed to invoke.
        MeetingShowCommentsObserver(flow, adapter, meetingFragment).invoke(this)
    }
}
