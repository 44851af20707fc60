/*
 * A shared function object that accepts an Int and ignores it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CreateGroupPostIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
