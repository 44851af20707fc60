/*
 * Immutable form state for one group. Its defaults, including id -1 as in the fragment arguments,
 * describe a new group.
 */
package ae.d4y.d4youapp.ui.groups.edits

import android.net.Uri

data class MakingGroupModel(
    val id: Int = -1,
    val title: String = "",
    val image: Uri? = null,
    val description: String = "",
    val isOpen: Boolean = true,
    val isNew: Boolean = true,
    val isNewImage: Boolean = false,
    val isPostAllow: Boolean = true
)
