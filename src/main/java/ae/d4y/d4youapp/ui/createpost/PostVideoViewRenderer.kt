/*
 * Binds PostVideo items into the same post_photo_item layout used for images. Glide loads the
 * video uri as a bitmap to give a still preview. The video badge is shown, and the close button
 * passes the bound item to the callback.
 */
package ae.d4y.d4youapp.ui.createpost

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PostPhotoItemBinding
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import com.bumptech.glide.Glide
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class PostVideoViewRenderer(
    onCloseClick: (PostVideo) -> Unit
) : ViewRenderer<PostVideo, DefaultViewFinder>(
    R.layout.post_photo_item,
    PostVideo::class.java,
    { item, finder, _ ->
        val binding = PostPhotoItemBinding.bind(finder.getRootView())

        Glide.with(binding.root.context).asBitmap().load(item.uri).into(binding.imageView)

        binding.closeImageView.setOnClickListener {
            onCloseClick.invoke(item)
        }

        binding.videoIcon.show()
    }
)
