/*
 * Presenter that only holds a Pagination passed to its constructor.
 */
package ae.d4y.d4youapp.ui.chat

class MessengerPresenter(
    private val pagination: Pagination
) {

}
