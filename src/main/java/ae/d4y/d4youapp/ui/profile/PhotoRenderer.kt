package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.ProfileData
import ae.d4y.d4youapp.databinding.ProfilePhotoItemBinding
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

/**
 * One page of the profile's photo album strip: the photo in its big size.
 */
class PhotoRenderer : ViewRenderer<ProfileData.ProfilePhotoData, DefaultViewFinder>(
    R.layout.profile_photo_item,
    ProfileData.ProfilePhotoData::class.java,
    { item, finder, _ ->
        ProfilePhotoItemBinding.bind(finder.getRootView()).img.load(item.bigImageUrl)
    }
)
