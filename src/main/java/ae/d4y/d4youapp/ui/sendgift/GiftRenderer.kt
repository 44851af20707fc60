/*
 * Binds a gift card row by loading the gift's image, showing its credits and reporting taps on the
 * card through the callback given to the constructor.
 */
package ae.d4y.d4youapp.ui.sendgift

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.GiftCardItemBinding
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class GiftRenderer(onGiftClicked: (GiftItem) -> Unit) :
    ViewRenderer<GiftItem, DefaultViewFinder>(
        R.layout.gift_card_item,
        GiftItem::class.java,
        { viewModel, view, _ ->
            GiftCardItemBinding.bind(view.getRootView()).run {
                giftImage.run {
                    load(viewModel.imageUrl)
                }
                priceLabel.text = viewModel.credits.toString()
                // The listener is set again on each bind, so a recycled card reports the gift it
                // now shows.
                root.setOnClickListener {
                    onGiftClicked(viewModel)
                }
            }
        }
    )
