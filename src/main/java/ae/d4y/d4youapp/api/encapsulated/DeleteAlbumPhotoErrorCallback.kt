/*
 * A shared function object that receives an Exception and discards it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteAlbumPhotoErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
