/*
 * Immutable form model for creating or editing a meeting; edits come through copy, and the
 * defaults describe an empty form with id -1, comments allowed and no image.
 */
package ae.d4y.d4youapp.viewmodel

import android.net.Uri

data class MakingMeetingModel(
    val id: Long = -1L,
    val title: String = "",
    val image: Uri? = null,
    val date: String = "",
    val time: String = "",
    val description: String = "",
    val lat: Double? = null,
    val lon: Double? = null,
    val location: String? = null,
    val backendStartDate: String? = "",
    val isAllowComment: Boolean = true,
    val isNew: Boolean = true,
    val isNewImage: Boolean = false
)
