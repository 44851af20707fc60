/*
 * One filter list entry: name is a string resource id, and bitmap may be null.
 */
package ae.d4y.d4youapp.videoeditor

import android.graphics.Bitmap

data class Filter(
    val id: Int,
    val name: Int,
    val type: FilterType,
    val filePath: String,
    val bitmap: Bitmap?,
)
