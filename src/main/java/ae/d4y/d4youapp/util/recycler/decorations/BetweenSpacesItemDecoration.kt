package ae.d4y.d4youapp.util.recycler.decorations

import ae.d4y.d4youapp.util.extensions.px
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts dp spaces between neighbouring items only: horizontal before every item but the first in a
 * row-wise list, vertical above every item but the first.
 */
class BetweenSpacesItemDecoration(
    private val horizontalDp: Int,
    private val verticalDp: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        val horizontal = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.left = horizontalDp.px else outRect.top = verticalDp.px
    }
}
