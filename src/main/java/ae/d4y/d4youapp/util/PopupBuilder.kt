package ae.d4y.d4youapp.util

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * Builds the small "more" menus of posts and comments: a plain list of actions dropping down from
 * the view that opened it. The caller sets the item click listener and shows it.
 */
object PopupBuilder {
    fun getPlainListPopUpWindow(context: Context, items: List<String>, anchor: View): ListPopupWindow =
        ListPopupWindow(context).apply {
            setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
            anchorView = anchor
            width = context.resources.displayMetrics.widthPixels / 2
            isModal = true
        }
}
