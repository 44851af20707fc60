package ae.d4y.d4youapp.ui.promo

import ae.d4y.d4youapp.viewmodel.PromoGiftViewModel.State.PromoAdvantageUi
import com.github.vivchar.rendererrecyclerviewadapter.DiffCallback

/**
 * An advantage has no id of its own: its title resource identifies it.
 */
class PromoGiftAdvantageUiDiffCallback : DiffCallback<PromoAdvantageUi>() {
    override fun areItemsTheSame(oldItem: PromoAdvantageUi, newItem: PromoAdvantageUi): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: PromoAdvantageUi, newItem: PromoAdvantageUi): Boolean =
        oldItem == newItem
}
