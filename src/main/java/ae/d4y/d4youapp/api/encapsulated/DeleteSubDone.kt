/*
 * Takes an id and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

object DeleteSubDone : (Int) -> Unit {
    override fun invoke(id: Int) {
    }
}
