/*
 * Wraps a single new-message count as an immutable value.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class CountNewMessages(
    val count: Int
)
