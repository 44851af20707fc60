/*
 * Takes an Int and returns Unit, so it fits an (Int) -> Unit slot.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object UploadAlbumProgress : (Int) -> Unit {
    override operator fun invoke(p1: Int) {
    }
}
