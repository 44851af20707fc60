/*
 * Holds a nullable Uri together with a non-null path string.
 */
package ae.d4y.d4youapp.videoeditor

import android.net.Uri

class DataVideo(val uri: Uri?, val path: String)
