/*
 * Accepts an Exception and drops it, so failures reaching it go unreported.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object LoginGoogleErrorIgnored : Function1<Exception, Unit> {
  override operator fun invoke(e: Exception) {
  }
}
