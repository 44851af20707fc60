/*
 * Another no-op failure handler; the failure is discarded without any event or state change.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

internal object UnitFailureIgnoreSecond : (Failure<Unit>) -> Unit {
    override fun invoke(it: Failure<Unit>) {
    }
}
