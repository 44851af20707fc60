/*
 * Failure handler for post updates that returns Unit and posts nothing.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

internal object UpdatePostFailureIgnored : Function1<Failure<Unit>, Unit> {
    override fun invoke(it: Failure<Unit>) = Unit
}
