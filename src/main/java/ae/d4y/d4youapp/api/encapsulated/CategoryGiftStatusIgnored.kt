/*
 * Takes an Int and does nothing with it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object CategoryGiftStatusIgnored : Function1<Int, Unit> {
    override fun invoke(it: Int) {}
}
