/*
 * Takes an Int status code and ignores it; invoke is empty.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object LoginStatusIgnorer : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
  }
}
