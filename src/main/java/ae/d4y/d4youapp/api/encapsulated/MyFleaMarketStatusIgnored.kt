/*
 * Drops the Int status code it is given; invoke is empty.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MyFleaMarketStatusIgnored : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
  }
}
