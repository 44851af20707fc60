/*
 * Maps any list of upload results, including an empty one, to the Success singleton.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.UploadAlbumData

object UploadAlbumResultMapper : (List<UploadAlbumData>) -> Success {
    override fun invoke(p1: List<UploadAlbumData>): Success = Success
}
