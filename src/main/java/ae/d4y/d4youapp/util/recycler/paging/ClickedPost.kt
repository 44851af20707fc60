/*
 * Pairs a clicked post with its view for comment and edit events.
 */
package ae.d4y.d4youapp.util.recycler.paging

import ae.d4y.d4youapp.api.encapsulated.model.Post
import android.view.View

data class ClickedPost(val post: Post, val view:View)
