package ae.d4y.d4youapp.util

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The bytes as a multipart file part of type application/octet-stream.
 */
fun ByteArray.asOctetStreamBody(fileName: String, name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, fileName, toRequestBody("application/octet-stream".toMediaTypeOrNull()))

/**
 * The whole content behind this Uri, or null when it cannot be opened.
 */
fun Uri.toBytes(context: Context): ByteArray? =
    context.contentResolver.openInputStream(this)?.use { it.readBytes() }
