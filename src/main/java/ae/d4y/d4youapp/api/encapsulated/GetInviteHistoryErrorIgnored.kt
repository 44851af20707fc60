/*
 * Accepts an Exception and does nothing with it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object GetInviteHistoryErrorIgnored : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        }
}
