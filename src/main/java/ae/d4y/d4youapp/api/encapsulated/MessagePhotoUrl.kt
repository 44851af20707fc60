/*
 * Reads the image URL from an add-image response, shaped to serve as an either success mapper.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.AddImageToMessageResponse

internal object MessagePhotoUrl : (AddImageToMessageResponse.Response) -> String {
    override fun invoke(response: AddImageToMessageResponse.Response): String {
        return response.imageUrl
    }
}
