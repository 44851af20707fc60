/*
 * Accepts an Exception and does nothing with it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MyFleaMarketErrorIgnored : Function1<Exception, Unit> {
  override operator fun invoke(e: Exception) {
  }
}
