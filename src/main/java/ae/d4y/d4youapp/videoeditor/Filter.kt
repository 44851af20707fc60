package ae.d4y.d4youapp.videoeditor

import android.graphics.Bitmap

/**
 * id decides item identity; all fields, bitmap included, decide content equality.
 */
data class Filter(
    val id: Int,
    val nameRes: Int,
    val type: FilterType,
    val videoFilePath: String,
    val bitmap: Bitmap?,
)
