/*
 * Tracks chat paging state: a loading flag set around each request, an offset advanced by
 * loadingCount, and a last-page flag.
 */
package ae.d4y.d4youapp.ui.chat

data class Pagination(
    var isLoading: Boolean = false,
    var isLastPage: Boolean = false,
    var loadingPage: Int = 0,
    var loadingOffset: Int = 0,
    var loadingCount: Int = 50

) {
    fun startLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }

    fun calculateNextPage() {
        loadingOffset += loadingCount
    }

    /**
     * An empty page marks the end, and the list is returned unchanged so the call can sit inline.
     */
    fun  <T> checkLastPage(list: List<T>): List<T> {
        if (list.isEmpty()) {
            isLastPage = true
        }
        return list
    }
}
