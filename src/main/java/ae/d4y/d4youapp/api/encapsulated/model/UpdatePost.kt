/*
 * Editable post fields keyed by id; the image, video and update time may be null.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import org.threeten.bp.ZonedDateTime

data class UpdatePost (
    val id: Int,
    val content: String,
    val ImageUrl: String?,
    val isAllowComment: Boolean,
    val videoUrl: String?,
    val dateUpdate: ZonedDateTime?
)
