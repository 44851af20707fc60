/*
 * Int callback that ignores the value it receives and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

object UpdatePostIgnoreResult : (Int) -> Unit {
    override fun invoke(p1: Int): Unit = Unit
}
