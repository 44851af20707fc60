/*
 * A no-op function object that receives an Exception and ignores it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelPhotoFleaMarketErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
