/*
 * Sends photo bytes as a multipart image part along with the token as a plain-text field. It then
 * maps the reply to the uploaded image URL or to a Failure carrying Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun uploadMessagePhotoRequest(
    photo: ByteArray,
    encapsulatedApiImpl: EncapsulatedApiImpl,
    token: FlopiToken
): Either<Failure<Unit>, String> {
    val image = MultipartBody.Part.createFormData(
        "image",
        "image.jpg",
        photo.toRequestBody(
            "image/jpg".toMediaTypeOrNull()
        )
    )

    // A failed or empty response becomes Left, with MessagePhotoProgress's Unit result as its fail
    // value.
    return encapsulatedApiImpl.rawApi.addImageToMessage(
        key = token.value.asPlainTextBody(),
        image = image
    ).either(MessagePhotoUrl, MessagePhotoProgress)
}
