/*
 * A handler for flea market top search errors that ignores the exception.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object TopSearchFleaMarketErrorHandler : (Exception) -> Unit {

    override fun invoke(it: Exception) = Unit
}
