/*
 * Resolves a video URI chosen by the user into a DeviceVideoInfoDomain that holds a file path, an
 * optional capture date and a portrait or landscape orientation. invoke sorts the URI by document
 * authority or by scheme and hands it to one of the getDataFrom readers. Each reader queries the
 * content resolver with the shared projection and reads columns through the index constants in the
 * companion object. Orientation comes from convertToOrientation comparing height with width, and
 * falls back to PORTRAIT where dimensions are missing. Queries for downloads and media documents
 * go to the video collection chosen by getCurrentCollectionType.
 */
package ae.d4y.d4youapp.videoeditor

import ae.d4y.d4youapp.R
import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.util.Date

class GetVideoInfoUseCase(
    private val context: Context
) {

    /**
     * The order of these columns must match the index constants in the companion, because readers
     * look up names as projection[INDEX]; DISPLAY_NAME has no index constant and is never read.
     */
    private val projection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DATE_TAKEN,
        MediaStore.MediaColumns.HEIGHT,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.DISPLAY_NAME
    )

    /**
     * Resolves a picked video URI to a file path, capture date and orientation. Returns null for
     * unrecognised document providers, for the app's own file-provider or "media" authority, and,
     * except for file links, whenever the provider query returns null.
     */
    operator fun invoke(fileUri: Uri): DeviceVideoInfoDomain? {
        // Document URIs are checked first, so a document URI from any other provider returns null
        // without trying the file or content paths below.
        return if (DocumentsContract.isDocumentUri(context, fileUri)) {
            when {
                isExternalStorageUri(fileUri) -> getDataFromLocalStorage(fileUri)
                isDownloadsUri(fileUri) -> getDataFromDownloads(fileUri)
                isMediaUri(fileUri) -> getDataFromMedia(fileUri)
                else -> null
            }
        } else if (isFileLocal(fileUri)) {
            null
        } else if (isFileUri(fileUri)) {
            getDataFromFile(fileUri)
        } else {
            // Any remaining non-document URI, such as a content URI shared by another app, is
            // resolved only through its _data column.
            getDataFromLocalFile(fileUri)
        }

    }

    /**
     * Matches the app's own file-provider authority, taken from a string resource, or the bare
     * "media" authority.
     */
    private fun isFileLocal(uri: Uri): Boolean {
        return uri.authority == context.getString(R.string.fileprovider) ||
                uri.authority == MEDIA
    }

    private fun isExternalStorageUri(uri: Uri): Boolean {
        return uri.authority == EXTERNAL_STORAGE_AUTHORITY
    }

    private fun isDownloadsUri(uri: Uri): Boolean {
        return uri.authority == DOWNLOADS_AUTHORITY
    }

    private fun isMediaUri(uri: Uri): Boolean {
        return uri.authority == MEDIA_AUTHORITY
    }

    private fun isFileUri(uri: Uri): Boolean {
        // The comparison ignores case, so a scheme of "FILE" also counts.
        return FILE.equals(uri.scheme, true)
    }

    private fun getDataFromLocalStorage(fileUri: Uri): DeviceVideoInfoDomain? {
        val docId = DocumentsContract.getDocumentId(fileUri)
        // The code treats the document ID as "<volume>:<relative path>" and uses only the first
        // two pieces of the split.
        val separatedId = docId.split(":").toTypedArray()
        val len = separatedId.size
        // For example, "primary:DCIM/a.mp4" becomes "<external storage dir>/DCIM/a.mp4", while
        // "1234-ABCD:Movies/a.mp4" becomes "/storage/1234-ABCD/Movies/a.mp4".
        val filePath: String = if (isEmbeddedStorage(separatedId[0])) {
            if (len > 1) {
                (Environment.getExternalStorageDirectory()
                    .toString() + "/" + separatedId[1])
            } else {
                // An ID with no colon, such as "primary", maps to the storage root with a trailing
                // slash.
                Environment.getExternalStorageDirectory().toString() + "/"
            }
        } else {
            // Secondary volumes are mounted under /storage/<volume-id>
            "/storage/" + docId.replace(":", "/")
        }

        // The path is built from the ID alone and the query only adds metadata, yet a null cursor
        // still makes the method return null.
        context.contentResolver.query(
            fileUri, projection, null, null, null
        )?.use { metaCursor ->
            val dateIndex =
                metaCursor.getColumnIndex(projection[DATE_TAKEN_COLUMN_INDEX])
                    .takeIf { it != -1 }
            val heightColumnIndex =
                metaCursor.getColumnIndex(projection[HEIGHT_COLUMN_INDEX])
                    .takeIf { it != -1 }
            val widthColumnIndex =
                metaCursor.getColumnIndex(projection[WIDTH_COLUMN_INDEX])
                    .takeIf { it != -1 }
            metaCursor.moveToFirst()
            // Null cells stay null rather than being read as 0, so a missing date yields a null
            // Date.
            val dateModified = dateIndex?.takeUnless { metaCursor.isNull(it) }?.let { metaCursor.getLong(it) }
            val videoHeight = heightColumnIndex?.takeUnless { metaCursor.isNull(it) }?.let { metaCursor.getInt(it) }
            val videoWidth = widthColumnIndex?.takeUnless { metaCursor.isNull(it) }?.let { metaCursor.getInt(it) }
            val date = dateModified?.let { Date(it) }
            // Both dimensions are needed to decide orientation; if either is missing, the result
            // is PORTRAIT.
            val orientation = if (videoHeight != null && videoWidth != null) {
                convertToOrientation(videoHeight, videoWidth)
            } else {
                ScreenOrientation.PORTRAIT
            }
            return DeviceVideoInfoDomain(filePath, date, orientation)
        }
        return null
    }

    @SuppressLint("Range")
    private fun getDataFromDownloads(fileUri: Uri): DeviceVideoInfoDomain? {
        val docId = DocumentsContract.getDocumentId(fileUri)
        val selection: String?
        val argSelection: Array<String>?
        if (docId.startsWith("msf:")) {
            val separatedValue = docId.split(":")
            argSelection = arrayOf(separatedValue[1])
            selection = "_id=?"
        } else {
            argSelection = null
            selection = null
            return null
        }

        context.contentResolver.query(
            getCurrentCollectionType(),
            projection,
            selection,
            argSelection,
            null
        )?.use { metaCursor ->
            val dataColumnIndex = metaCursor.getColumnIndex(projection[DATA_COLUMN_INDEX])
            val dateIndex = metaCursor.getColumnIndex(projection[DATE_TAKEN_COLUMN_INDEX])
            val heightColumnIndex =
                metaCursor.getColumnIndex(projection[HEIGHT_COLUMN_INDEX])
            val widthColumnIndex =
                metaCursor.getColumnIndex(projection[WIDTH_COLUMN_INDEX])
            // An empty result, meaning no row with that _id, returns null.
            if (!metaCursor.moveToFirst()) return null
            val filePath = metaCursor.getString(dataColumnIndex)
            // DATE_TAKEN is passed straight to Date(long), which reads it as milliseconds since
            // the epoch.
            val dateModified = metaCursor.getLong(dateIndex)
            val videoHeight = metaCursor.getInt(heightColumnIndex)
            val videoWidth = metaCursor.getInt(widthColumnIndex)
            val date = Date(dateModified)
            // Equal height and width count as LANDSCAPE.
            val orientation = convertToOrientation(videoHeight, videoWidth)
            return DeviceVideoInfoDomain(filePath, date, orientation)
        }
        return null
    }

    @SuppressLint("Range")
    private fun getDataFromMedia(fileUri: Uri): DeviceVideoInfoDomain? {
        val docId = DocumentsContract.getDocumentId(fileUri)
        // The ID is split as "<type>:<id>" and only the id part is used, so "video:17" queries _id
        // 17. The video collection is searched whatever the type prefix is.
        val splitValue = docId.split(":").toTypedArray()
        val imageId = splitValue[1]
        val selection = "_id=?"
        val selectionArgs = arrayOf(imageId)
        context.contentResolver.query(
            getCurrentCollectionType(), projection,
            selection, selectionArgs, null
        )?.use { metaCursor ->
            val dataColumnIndex = metaCursor.getColumnIndex(projection[DATA_COLUMN_INDEX])
            val dateIndex = metaCursor.getColumnIndex(projection[DATE_TAKEN_COLUMN_INDEX])
            val heightColumnIndex =
                metaCursor.getColumnIndex(projection[HEIGHT_COLUMN_INDEX])
            val widthColumnIndex =
                metaCursor.getColumnIndex(projection[WIDTH_COLUMN_INDEX])
            if (!metaCursor.moveToFirst()) return null
            val filePath = metaCursor.getString(dataColumnIndex)
            val dateModified = metaCursor.getLong(dateIndex)
            val videoHeight = metaCursor.getInt(heightColumnIndex)
            val videoWidth = metaCursor.getInt(widthColumnIndex)
            val date = Date(dateModified)
            val orientation = convertToOrientation(videoHeight, videoWidth)
            return DeviceVideoInfoDomain(filePath, date, orientation)
        }
        return null
    }

    private fun getDataFromFile(fileUri: Uri): DeviceVideoInfoDomain? {
        // For file URIs the path comes from the URI itself, and the query only adds date and size.
        context.contentResolver.query(
            fileUri,
            projection,
            null,
            null,
            null
        )?.use { metaCursor ->
            val dateIndex =
                metaCursor.getColumnIndex(projection[DATE_TAKEN_COLUMN_INDEX])
                    .takeIf { it != -1 }
            val heightColumnIndex =
                metaCursor.getColumnIndex(projection[HEIGHT_COLUMN_INDEX])
                    .takeIf { it != -1 }
            val widthColumnIndex =
                metaCursor.getColumnIndex(projection[WIDTH_COLUMN_INDEX])
                    .takeIf { it != -1 }
            metaCursor.moveToFirst()
            val dateModified = dateIndex?.let { metaCursor.getLong(it) }
            val videoHeight = heightColumnIndex?.let { metaCursor.getInt(it) }
            val videoWidth = widthColumnIndex?.let { metaCursor.getInt(it) }
            val date = dateModified?.let { Date(it) }
            // A URI with no path returns null even when the cursor has data.
            return fileUri.path?.let { path ->
                val orientation = if (videoHeight != null && videoWidth != null) {
                    convertToOrientation(videoHeight, videoWidth)
                } else {
                    ScreenOrientation.PORTRAIT
                }
                DeviceVideoInfoDomain(path, date, orientation)
            }
        }
        // When the query returns null, the URI path is still returned, with no date and PORTRAIT
        // orientation.
        return fileUri.path?.let { DeviceVideoInfoDomain(it, null, ScreenOrientation.PORTRAIT) }
    }

    private fun getDataFromLocalFile(fileUri: Uri): DeviceVideoInfoDomain? {
        // Only the _data column is requested, so no date or dimensions are available on this path.
        context.contentResolver.query(
            fileUri,
            arrayOf(projection[DATA_COLUMN_INDEX]),
            null,
            null,
            null
        )?.use { metaCursor ->
            if (!metaCursor.moveToFirst()) return null
            val dataColumnIndex =
                metaCursor.getColumnIndex(projection[DATA_COLUMN_INDEX])
            // A provider that does not expose _data, or that stores null in it, makes this method
            // return null.
            if (dataColumnIndex == -1) return null
            val filePath = metaCursor.getString(dataColumnIndex) ?: return null
            val date = null
            val orientation = ScreenOrientation.PORTRAIT
            return DeviceVideoInfoDomain(filePath, date, orientation)
        }
        return null
    }

    private fun isEmbeddedStorage(type: String): Boolean = type.equals(PRIMARY_STORAGE, true)

    private fun convertToOrientation(height: Int, width: Int): ScreenOrientation {
        // The comparison is strict: height 1920 and width 1080 gives PORTRAIT, while 1080 by 1080
        // gives LANDSCAPE.
        return if (height > width) ScreenOrientation.PORTRAIT else ScreenOrientation.LANDSCAPE
    }

    private fun getCurrentCollectionType(): Uri {
        // From API 29 (Q) onward, the collection URI is built for VOLUME_EXTERNAL; earlier
        // versions use the EXTERNAL_CONTENT_URI constant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
    }

    private companion object {
        /**
         * These are positions in projection, not cursor column indexes.
         */
        private const val DATA_COLUMN_INDEX = 0
        private const val DATE_TAKEN_COLUMN_INDEX = 1
        private const val HEIGHT_COLUMN_INDEX = 2
        private const val WIDTH_COLUMN_INDEX = 3

        const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
        const val PRIMARY_STORAGE = "primary"
        const val DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents"
        const val MEDIA_AUTHORITY = "com.android.providers.media.documents"
        const val MEDIA = "media"
        const val FILE = "file"
    }
}
