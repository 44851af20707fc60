/*
 * Prepares a file location in app-private storage for a camera capture. It returns a DataVideo
 * holding the FileProvider content URI and the absolute path of that location. Only the folder is
 * created, not the file itself. The result is null when the fragment is detached, the folder
 * cannot be made, or any exception is thrown.
 */
@file:JvmName("TrimVideoHelperKt")

package ae.d4y.d4youapp.videoeditor

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

fun Fragment.openSystemCameraToCaptureVideo(): DataVideo? {
    return try {
        val context = context ?: return null
        // A child of "/" resolves to filesDir itself.
        val pictures = File(context.filesDir, "/")
        if (!pictures.exists() && !pictures.mkdirs()) {
            return null
        }
        val dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyyMM_dd-HHmmss")
        // The name has second precision, so two calls within the same second produce the same file
        // name.
        val fileName = "vid_${LocalDateTime.now().format(dateTimeFormatter)}.mp4"
        val file = File(pictures, fileName)
        // This authority must match a provider declared by the app; otherwise getUriForFile
        // throws, and the catch turns that into null.
        val fileUri = FileProvider.getUriForFile(
            context,
            "ae.d4y.d4youapp.fileprovider",
            file
        )
        DataVideo(fileUri, "$pictures/$fileName")

    } catch (e: Exception) {
        null
    }
}
