/*
 * Screen where the user picks the kind of flea market ad before choosing a category. Each of the
 * three cards sends the controller to the category chooser with a different FleaMarketType: BUY,
 * SELL or RENT. The back image pops the back stack. Only the type is passed, so the category
 * screen gets the defaults from the directions class: no root title, no category list, and
 * isFiltersSelect false.
 */
package ae.d4y.d4youapp.ui.fleamarket.newAddType

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FleaMarketChooseTypeAdFragmentBinding
import ae.d4y.d4youapp.model.domain.FleaMarketType

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FleaMarketChooseTypeAdFragment : Hilt_FleaMarketChooseTypeAdFragment(R.layout.flea_market_choose_type_ad_fragment) {

    /**
     * Binds to the view that the Fragment constructor inflated from the layout id, instead of
     * inflating a second copy.
     */
    private val binding by viewBinding<FleaMarketChooseTypeAdFragmentBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set in onViewCreated because the binding needs the created view.
        binding.backImageView.setOnClickListener { findNavController().popBackStack() }
        // Buying, selling and renting share one action and differ only in the type argument.
        binding.buyCardView.setOnClickListener {
            findNavController().navigate(
                FleaMarketChooseTypeAdFragmentDirections.actionFleaMarketChooseTypeAdFragmentToFleaMarketChooseCatFragment(
                    FleaMarketType.BUY))
        }
        binding.sellingCardView.setOnClickListener {
            findNavController().navigate(
                FleaMarketChooseTypeAdFragmentDirections.actionFleaMarketChooseTypeAdFragmentToFleaMarketChooseCatFragment(
                    FleaMarketType.SELL))
        }
        binding.rentCardView.setOnClickListener {
            findNavController().navigate(
                FleaMarketChooseTypeAdFragmentDirections.actionFleaMarketChooseTypeAdFragmentToFleaMarketChooseCatFragment(
                    FleaMarketType.RENT))
        }
    }
}
