/*
 * Draws one PromoAdvantageUi item in the promo_description_item layout: it binds the finder's root
 * view, then puts the item's drawable resource into the image view and its name into the title
 * view, each time an item is rendered.
 */
package ae.d4y.d4youapp.ui.promo

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PromoDescriptionItemBinding
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.viewmodel.PromoViewModel

import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class PromoAdvantageViewRenderer : ViewRenderer<PromoViewModel.State.PromoAdvantageUi, DefaultViewFinder>(
    R.layout.promo_description_item,
    PromoViewModel.State.PromoAdvantageUi::class.java,
    { item, finder, _ ->
        PromoDescriptionItemBinding.bind(finder.getRootView()).apply {
            promoItemImage.apply {
                this.setImageResource(item.drawable)
            }
            promoItemTitle.apply {
                setText(item.name)
            }
        }
    }
)
