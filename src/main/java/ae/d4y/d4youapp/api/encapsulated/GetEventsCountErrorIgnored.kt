/*
 * Ignores the Exception passed to it; nothing is logged or rethrown.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object GetEventsCountErrorIgnored : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
            // Nothing
        }
}
