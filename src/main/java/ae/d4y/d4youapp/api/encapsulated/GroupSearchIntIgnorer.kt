/*
 * No-op (Int) -> Unit function that receives an Int and ignores it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupSearchIntIgnorer : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
