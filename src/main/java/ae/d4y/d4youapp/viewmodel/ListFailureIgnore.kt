/*
 * Failure handler with an empty body, so the failure is dropped with no effect.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

internal object ListFailureIgnore : (Failure<Unit>) -> Unit {
    override fun invoke(it: Failure<Unit>) {
    }

}
