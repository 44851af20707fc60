package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.CountNewMessages

/**
 * Wraps the new message count in a [CountNewMessages].
 */
object AllNewMessagesCount : (Int) -> CountNewMessages {
    /**
     * Wraps the count as given, with no check on zero or negatives.
     */
    override fun invoke(it: Int): CountNewMessages = CountNewMessages(it)
}
