/*
 * Accepts an Either message of either kind and discards it, doing nothing.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.Either

internal object EitherMessageConsumer : (Either<String, Int>) -> Unit {
    override fun invoke(it: Either<String, Int>) = Unit
}
