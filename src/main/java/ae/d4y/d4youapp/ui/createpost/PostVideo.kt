/*
 * Video item for the post's media list, rendered by PostVideoViewRenderer.
 */
package ae.d4y.d4youapp.ui.createpost

import android.net.Uri
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

data class PostVideo(
    val uri: Uri,
    val isImageFromServer: Boolean
) : ViewModel
