/*
 * Callback that forwards each event it receives to the given SingleLiveEvent through postValue.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.SingleLiveEvent

internal class ReportNewsPoster(
    private val news: SingleLiveEvent<PostViewModel.Event>,
) : Function1<PostViewModel.Event, Unit> {
    override fun invoke(event: PostViewModel.Event) {
        news.postValue(event)
    }
}
