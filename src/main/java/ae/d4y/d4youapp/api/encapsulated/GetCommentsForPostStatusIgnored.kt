/*
 * A no-op (Int) -> Unit; the status it receives is ignored.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object GetCommentsForPostStatusIgnored : Function1<Int, Unit> {
    override fun invoke(it: Int) {}
}
