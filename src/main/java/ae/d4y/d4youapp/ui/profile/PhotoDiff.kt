/*
 * Lets the adapter find which profile photos were added, removed or changed between two lists.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.api.response.ProfileData
import com.github.vivchar.rendererrecyclerviewadapter.DiffCallback

/**
 * Album photos are the same item when their ids match.
 */
class PhotoDiff : DiffCallback<ProfileData.ProfilePhotoData>() {
    override fun areItemsTheSame(
        oldItem: ProfileData.ProfilePhotoData,
        newItem: ProfileData.ProfilePhotoData
    ): Boolean = oldItem.id == newItem.id

    /**
     * Contents compare with equals(), so a photo with the same id but unequal data is rebound in
     * place instead of being replaced.
     */
    override fun areContentsTheSame(
        oldItem: ProfileData.ProfilePhotoData,
        newItem: ProfileData.ProfilePhotoData
    ): Boolean = oldItem == newItem
}
