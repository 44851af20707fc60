/*
 * Keeps the no-comments text in sync with the list: while the fragment is at least STARTED, it
 * collects the flow and re-evaluates visibility on every emission.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.MeetingViewModel

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MeetingNoCommentTextObserver(private val fragment: BaseFragment, private val flow: Flow<Unit>, private val meetingFragment: MeetingFragment, private val adapter: MeetingPostAdapter) {
     suspend operator fun invoke(scope: CoroutineScope) = fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            // The text shows only when the adapter is empty and allowComments equals 1; null data
            // or any other value hides it.
            meetingFragment.binding.noCommentText.isVisible = adapter.itemCount == 0 &&
                    (meetingFragment.viewModel.state.value as MeetingViewModel.State).data?.allowComments == 1
        }
    }
}
