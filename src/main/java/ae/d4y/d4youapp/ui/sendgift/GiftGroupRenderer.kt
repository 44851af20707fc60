/*
 * Renders a gift group by inflating the composite layout and filling its nested recycler view with
 * the group's gifts, spaced by a between-items decoration.
 */
package ae.d4y.d4youapp.ui.sendgift

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.util.recycler.decorations.BetweenSpacesItemDecoration
import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewRenderer

class GiftGroupRenderer() : CompositeViewRenderer<GiftGroup, DefaultViewFinder>(
    R.layout.gift_composite_item,
    R.id.recycler_view,
    GiftGroup::class.java,
    listOf(BetweenSpacesItemDecoration(10, 10))
)
