/*
 * Drops the Exception passed in, with no logging and no rethrow.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object GetCommentsForPostErrorIgnored : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {}
}
