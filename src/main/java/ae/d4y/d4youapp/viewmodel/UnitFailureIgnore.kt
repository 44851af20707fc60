/*
 * Failure handler that does nothing, leaving the failure unreported and state unchanged.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

internal object UnitFailureIgnore : (Failure<Unit>) -> Unit {
    override fun invoke(it: Failure<Unit>) {
    }
}
