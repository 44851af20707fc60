/*
 * Draws one PromoGiftViewModel advantage item in the same promo_description_item layout as the
 * plain promo renderer: it binds the root view and puts the item's drawable into the image view
 * and its name into the title view.
 */
package ae.d4y.d4youapp.ui.promo

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PromoDescriptionItemBinding
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.viewmodel.PromoGiftViewModel

import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class PromoGiftAdvantageViewRenderer : ViewRenderer<PromoGiftViewModel.State.PromoAdvantageUi, DefaultViewFinder>(
    R.layout.promo_description_item,
    PromoGiftViewModel.State.PromoAdvantageUi::class.java,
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
