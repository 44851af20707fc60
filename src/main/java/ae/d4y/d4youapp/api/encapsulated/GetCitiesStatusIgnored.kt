/*
 * Accepts an Int status and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object GetCitiesStatusIgnored : Function1<Int, Unit> {
    override fun invoke(it: Int) {}
}
