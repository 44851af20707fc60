/*
 * One gift card's data: the id matches rows, and full equality decides rebinding.
 */
package ae.d4y.d4youapp.ui.sendgift

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

data class GiftItem(
    val id: Long,
    val imageUrl: String,
    val credits: String
) : ViewModel
