/*
 * Pairs a status code with an optional list of UploadAlbumData and an optional error, typed as a
 * FlopiResponse over that list.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAlbumResponse(
    override val status: Int,
    override val response: List<UploadAlbumData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<UploadAlbumData>>()
