/*
 * Bundles gifts into one composite row, and getItems gives the nested list a fresh mutable copy of
 * them.
 */
package ae.d4y.d4youapp.ui.sendgift

import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewModel
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

data class GiftGroup(val gifts: List<GiftItem>) : CompositeViewModel {

    override fun getItems(): MutableList<ViewModel> {
        return gifts.toMutableList()
    }


}
