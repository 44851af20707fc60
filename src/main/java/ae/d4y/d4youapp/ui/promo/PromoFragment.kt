/*
 * Wires the VIP screen's views to PromoViewModel. Each Loaded state fills the advantages pager and
 * the four period options. A tap on purchase sends a Subscribe action with the checked option's
 * product id, and one-off events and the loader flag drive back navigation, toasts and the
 * button's loading state. The period options behave as a radio group kept by hand in click
 * listeners, so the selection lives only in the views.
 */
package ae.d4y.d4youapp.ui.promo

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PromoFragmentBinding
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.view.PurchaseView
import ae.d4y.d4youapp.viewmodel.PromoViewModel
import ae.d4y.d4youapp.viewmodel.PromoViewModel.State
import ae.d4y.d4youapp.viewmodel.PromoViewModel.UiAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * VIP subscription screen: the advantages pager and the four subscription periods (1, 3, 6 and
 * 12 months) of PromoViewModel, bought through the host MainActivity.
 */
@AndroidEntryPoint
class PromoFragment : Hilt_PromoFragment(R.layout.promo_fragment) {

    /**
     * viewModels() goes through this fragment's default factory, which Hilt_PromoFragment
     * supplies.
     */
    private val viewModel: PromoViewModel by viewModels()

    /**
     * Binds to the view already inflated from promo_fragment, so it can be used only while that
     * view exists.
     */
    private val binding: PromoFragmentBinding by viewBinding(CreateMethod.BIND)

    /**
     * The adapter belongs to the fragment, not its view, so it survives a view rebuild and is
     * attached again in onViewCreated.
     */
    private val advantagesAdapter = RendererRecyclerViewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Advantages are matched by name, so each new list updates existing pages instead of
        // replacing them all.
        advantagesAdapter.setDiffCallback(PromoAdvantageUiDiffCallback())
        advantagesAdapter.registerViewFinder { parent -> DefaultViewFinder(parent) }
        advantagesAdapter.registerRenderer(PromoAdvantageViewRenderer())
        binding.plushkiRecycler.adapter = advantagesAdapter
        binding.indicator.attachToPager(binding.plushkiRecycler)

        binding.purchase.setText(R.string.buy_vip)

        binding.plzNotButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.purchase.setOnClickListener {
            // Nothing is bought until the subscription options have loaded, or when the checked
            // option has no product.
            val state = viewModel.state.value as? State.Loaded ?: return@setOnClickListener
            // The else branch is reached only when options 12, 6 and 1 are unchecked, which with
            // the listeners below means option 3 is checked. For example, with promoView6 checked,
            // a null sixMonthSubscribeUi makes the tap do nothing.
            val product = when {
                binding.promoView12.isChecked -> state.twelveMonthSubscribeUi
                binding.promoView6.isChecked -> state.sixMonthSubscribeUi
                binding.promoView1.isChecked -> state.oneMonthSubscribeUi
                else -> state.threeMonthSubscribeUi
            } ?: return@setOnClickListener
            // The cast requires the screen to be hosted by MainActivity; any other host throws
            // ClassCastException here.
            viewModel.accept(
                UiAction.Subscribe(
                    mainActivity = requireActivity() as MainActivity,
                    productId = product.productId
                )
            )
        }

        // The three-month option starts selected; a tap makes its option the only checked one.
        val options = listOf(binding.promoView1, binding.promoView3, binding.promoView6, binding.promoView12)
        options.forEach { option ->
            option.isChecked = option == binding.promoView3
            option.setOnClickListener {
                // Tapping an already checked option leaves it checked, so exactly one option stays
                // selected through taps here.
                options.forEach { it.isChecked = it == option }
            }
        }

        // Tied to the view lifecycle scope, so collection stops when the view is destroyed. States
        // other than Loaded leave the views unchanged.
        viewModel.state.onEach { state ->
            if (state is State.Loaded) {
                advantagesAdapter.setItems(state.advantages)
                binding.promoView1.setPurchaseDetails(state.oneMonthSubscribeUi)
                // The one-month option gets the singular word, and the others the plural.
                binding.promoView1.setMiddleText(getString(R.string.month))
                binding.promoView3.setPurchaseDetails(state.threeMonthSubscribeUi)
                binding.promoView3.setMiddleText(getString(R.string.months))
                binding.promoView6.setPurchaseDetails(state.sixMonthSubscribeUi)
                binding.promoView6.setMiddleText(getString(R.string.months))
                binding.promoView12.setPurchaseDetails(state.twelveMonthSubscribeUi)
                binding.promoView12.setMiddleText(getString(R.string.months))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Events arrive through LiveData observed with the view's lifecycle, so no updates reach a
        // view that has been destroyed.
        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                PromoViewModel.Event.NavBack -> findNavController().popBackStack()
                is PromoViewModel.Event.ToastMsg -> toast(event.msg)
            }
        }

        viewModel.loader.observe(viewLifecycleOwner) { isLoading ->
            binding.purchase.isLoading = isLoading
        }
    }

    /**
     * The top text shows the month count and the bottom text the price; a missing product leaves
     * the option as it is.
     */
    private fun PurchaseView.setPurchaseDetails(promoPurchaseUi: State.PromoPurchaseUi?) {
        // An early return keeps any texts set by an earlier state.
        promoPurchaseUi ?: return
        setTopText(promoPurchaseUi.monthCount)
        setBottomText(promoPurchaseUi.price)
    }
}
