/*
 * Converts four dp offsets to whole pixels once, at construction, and applies them as gaps around
 * each RecyclerView item. RecyclerView calls getItemOffsets for every child it lays out, and the
 * call is routed by the kind of layout manager. In grid layouts only horizontal gaps are set,
 * while linear layouts also use top and bottom. When usePaddings is true, the view's own padding
 * is changed instead of outRect, so the gaps fall inside the item rather than between items.
 */
package ae.d4y.d4youapp.util.recycler.decorations

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OffsetItemDecoration(
    dpTop: Int,
    dpBot: Int,
    dpStart: Int,
    dpEnd: Int,
    context: Context,
    private val usePaddings: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel values are truncated by toInt, so 5dp at density 2.75 gives 13.75 and is stored as 13.
     */
    private val pxTop: Int
    private val pxBot: Int
    private val pxStart: Int
    private val pxEnd: Int

    init {
        val displayMetrics = context.resources.displayMetrics
        pxTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpTop.toFloat(), displayMetrics).toInt()
        pxBot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpBot.toFloat(), displayMetrics).toInt()
        pxStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpStart.toFloat(), displayMetrics).toInt()
        pxEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpEnd.toFloat(), displayMetrics).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The grid check must come first because GridLayoutManager extends LinearLayoutManager.
        // Any other layout manager leaves outRect untouched, which gives no offsets.
        when (parent.layoutManager) {
            is GridLayoutManager -> {
                applyOffsetsToGridLayoutManager(outRect, view, parent, parent.layoutManager as GridLayoutManager)
            }
            is LinearLayoutManager -> {
                applyOffsetsToLinearLayoutManager(outRect, view, parent)
            }
        }
    }

    /**
     * Every cell gets the start gap, and only the cell that ends a row gets the end gap. The top
     * and bottom values are not used here, and rows are assumed to hold exactly spanCount items.
     */
    private fun applyOffsetsToGridLayoutManager(outRect: Rect, view: View, parent: RecyclerView, layoutManager: GridLayoutManager) {
        val position = parent.getChildAdapterPosition(view)
        // With spanCount 3, positions 2, 5 and 8 end a row. NO_POSITION (-1) also passes, because
        // (-1 + 1) % 3 is 0.
        val isLastColVisible = (position + 1) % layoutManager.spanCount == 0
        if (usePaddings) {
            // Existing vertical padding is kept, and the end padding is reset to 0 on cells that
            // don't end a row, so a recycled view does not keep an old end gap.
            view.setPadding(pxStart, view.paddingTop, if (isLastColVisible) pxEnd else 0, view.paddingBottom)
        } else {
            outRect.left = pxStart
            if (isLastColVisible) {
                outRect.right = pxEnd
            }
        }
    }

    /**
     * In linear lists the gap in the scroll direction is added only after the final adapter item,
     * and the cross-axis gaps go on every item.
     */
    private fun applyOffsetsToLinearLayoutManager(outRect: Rect, view: View, parent: RecyclerView) {
        val position = parent.getChildAdapterPosition(view)
        // This is false when there is no adapter. Otherwise only position itemCount - 1 counts, so
        // with 10 items only position 9 does.
        val isLastColVisible = parent.adapter != null && position == parent.adapter!!.itemCount - 1
        val isLayoutOrientationHorizontal =
            (parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL
        if (isLayoutOrientationHorizontal) {
            // horizontal layouts get top and bot offsets on every item, the end offset only on the last one.
            if (usePaddings) {
                // In padding mode all four sides are applied to every item in both orientations,
                // with no special case for the last item.
                view.setPadding(pxStart, pxTop, pxEnd, pxBot)
            } else {
                outRect.bottom = pxBot
                outRect.top = pxTop
                outRect.left = pxStart
                if (isLastColVisible) {
                    outRect.right = pxEnd
                }
            }
        } else {
            if (usePaddings) {
                view.setPadding(pxStart, pxTop, pxEnd, pxBot)
            } else {
                outRect.left = pxStart
                outRect.right = pxEnd
                outRect.top = pxTop
                if (isLastColVisible) {
                    // In a vertical list only the last item gets a bottom gap, so items are not
                    // separated by a doubled top and bottom offset.
                    outRect.bottom = pxBot
                }
            }
        }
    }
}
