/*
 * A fixed set of failure kinds that a swipe can report, one singleton for each.
 */
package ae.d4y.d4youapp.api.encapsulated.model

sealed class SwipeError {
    object NoConnection: SwipeError()
    object ServerError: SwipeError()
    object VipNeeded: SwipeError()
    object BoostNeeded: SwipeError()
    object UnexpectedError: SwipeError()
}
