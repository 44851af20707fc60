/*
 * Takes an Exception and returns Unit, so it fits an (Exception) -> Unit callback slot.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object UploadMessagePhotoError : (Exception) -> Unit {
    override operator fun invoke(p1: Exception) {
    }
}
