/*
 * Turns RecyclerView scroll events into top-reached and bottom-reached callbacks for paging. Each
 * scroll reads visible positions from the LinearLayoutManager. Subclasses supply the loading and
 * last-page state that gates both callbacks.
 */
package ae.d4y.d4youapp.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

abstract class RecyclerViewPaginationListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws if the list has no layout manager, or has one that is not a LinearLayoutManager.
        val layoutManager= recyclerView.layoutManager!! as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // The bottom position is the first visible index plus the visible count, e.g. 40 + 10 = 50
        // of 50 when the last item shows.
        onScrolledItem(firstVisibleItemPosition, (firstVisibleItemPosition + visibleItemCount), totalItemCount)
    }

    abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean

    open fun onTopView() { }

    open fun onBottomView() { }

    open fun onScrolledItem(topPosition: Int, bottomPosition: Int, totalCount: Int) {
        // If every item fits on screen, one scroll can fire both the top and the bottom callback.
        if (!isLoading() && !isLastPage() && topPosition == 0) {
            Timber.d("OnScrollListener", "begin")
            onTopView()
        }
        if (!isLoading() && !isLastPage() && bottomPosition == totalCount) {
            Timber.d("OnScrollListener", "end")
            onBottomView()
        }
    }


}
