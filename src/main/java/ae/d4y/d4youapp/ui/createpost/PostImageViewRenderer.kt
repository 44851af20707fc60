/*
 * Binds PostImage items into the post_photo_item layout. Each bind queues an asynchronous Coil
 * load of the item's uri into the image view, hides the video badge, and wires the close button to
 * the callback given at construction.
 */
package ae.d4y.d4youapp.ui.createpost

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PostPhotoItemBinding
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class PostImageViewRenderer(
    onCloseClick: (PostImage) -> Unit
) : ViewRenderer<PostImage, DefaultViewFinder>(
    R.layout.post_photo_item,
    PostImage::class.java,
    { item, finder, _ ->
        val binding = PostPhotoItemBinding.bind(finder.getRootView())

        val imageView: ImageView = binding.imageView
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(item.uri).target(imageView).build()
        )

        /**
         * The layout is shared with the video renderer, which shows this icon, so image items keep
         * it hidden.
         */
        binding.videoIcon.hide()

        binding.closeImageView.setOnClickListener {
            onCloseClick.invoke(item)
        }
    }
)
