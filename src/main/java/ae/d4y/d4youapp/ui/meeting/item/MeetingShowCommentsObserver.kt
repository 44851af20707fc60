package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.util.extensions.show

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Inner collection of MeetingShowCommentsRepeatOnLifecycle: each time the adapter has loaded pages,
 * the comment list is shown.
 */
class MeetingShowCommentsObserver(private val flow: Flow<Unit>, private val adapter: MeetingPostAdapter, private val meetingFragment: MeetingFragment) {
    suspend operator fun invoke(scope: CoroutineScope) = flow.collect {
        meetingFragment.binding.recyclerView.show()
    }
}
