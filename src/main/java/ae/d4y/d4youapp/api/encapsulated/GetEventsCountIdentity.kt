/*
 * Returns the Int count it receives unchanged, as an identity function.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object GetEventsCountIdentity : Function1<Int, Int> {
    override fun invoke(it: Int) = it
}
