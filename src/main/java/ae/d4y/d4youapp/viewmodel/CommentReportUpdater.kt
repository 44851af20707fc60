/*
 * Handles a successful comment report by replacing the reported comment in the state with a copy
 * marked hasReported. It then posts CommentWasReported with that comment's position in the content
 * list.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.viewmodel.PostViewModel.Event
import ae.d4y.d4youapp.viewmodel.PostViewModel.State
import ae.d4y.d4youapp.viewmodel.PostViewModel.UiAction

internal class CommentReportUpdater(
    private val action: UiAction,
    private val viewModel: PostViewModel,
) : Function1<Success, Unit> {
    override fun invoke(success: Success) {
        (action as UiAction.ReportComment)
            .run {
                val updatedComment = commentUi.copy(hasReported = true)
                // The index is counted among CommentUi rows, and 1 is added for the post at the
                // head. For example, the second comment (index 1) gives position 2. A comment that
                // is not found gives -1.
                val commentResId = viewModel._state.value.content
                    .filterIsInstance<State.CommentUi>()
                    .indexOfFirst { it.id == commentUi.id }
                    .takeIf { it >= 0 }?.plus(1) ?: -1
                val newState = viewModel._state.value.run {
                    copy(content = content.toMutableList().apply {
                        // With -1, set throws and the content stays as it was, but the event is
                        // still posted with position -1.
                        try {
                            set(commentResId, updatedComment)
                        } catch (e: Exception) {
                            // an index outside the list leaves the content unchanged
                        }
                    })
                }
                viewModel._state.value = newState
                viewModel._news.postValue(Event.CommentWasReported(position = commentResId))
            }
    }
}
