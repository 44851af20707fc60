/*
 * Shows a subscription offer dialog with a pager of advantages and four plan options of 1, 3, 6
 * and 12 months, driven by PromoViewModel. On view creation it sets up the advantages adapter and
 * makes the four PurchaseViews act as a single-choice group, with the 3-month plan preselected.
 * The purchase button sends a Subscribe action with the checked plan's product id. State emissions
 * fill the adapter and plan views, one-off events close the dialog or show a toast, and the loader
 * flag drives the button's loading state.
 */
package ae.d4y.d4youapp.ui.promo

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.DialogPromoBinding
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent
import ae.d4y.d4youapp.util.extensions.resize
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PromoDialog : Hilt_PromoDialog(R.layout.dialog_promo) {
    private val viewModel: PromoViewModel by viewModels()
    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.dialog_promo, which is
     * passed to the superclass constructor.
     */
    private val binding: DialogPromoBinding by viewBinding(CreateMethod.BIND)

    val advantagesAdapter = RendererRecyclerViewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeBackgroundTransparent()
        resize()

        // The diff callback, view finder and renderer are registered before the adapter is
        // attached and before any setItems call, so advantage items have a renderer when they
        // arrive.
        advantagesAdapter.setDiffCallback(PromoAdvantageUiDiffCallback())
        advantagesAdapter.registerViewFinder { parent -> DefaultViewFinder(parent) }
        advantagesAdapter.registerRenderer(PromoAdvantageViewRenderer())

        binding.plushkiRecycler.adapter = advantagesAdapter

        binding.purchase.setOnClickListener {
            val state = viewModel.state.value
            // Clicks are ignored until the state is Loaded, because before then there are no
            // product ids to subscribe to.
            if (state !is State.Loaded)
                return@setOnClickListener

            // The options are checked in the order 12, 6, 1, 3. The click handlers leave at most
            // one option checked, and the Loaded state must carry a non-null entry for whichever
            // plan is checked.
            if (binding.promoView12.isChecked) {
                viewModel.accept(UiAction.Subscribe(
                    mainActivity = requireActivity() as MainActivity,
                    productId = state.twelveMonthSubscribeUi!!.productId))
            } else if (binding.promoView6.isChecked) {
                viewModel.accept(UiAction.Subscribe(
                    mainActivity = requireActivity() as MainActivity,
                    productId = state.sixMonthSubscribeUi!!.productId))
            } else if (binding.promoView1.isChecked) {
                viewModel.accept(UiAction.Subscribe(
                    mainActivity = requireActivity() as MainActivity,
                    productId = state.oneMonthSubscribeUi!!.productId))
            } else if (binding.promoView3.isChecked) {
                viewModel.accept(UiAction.Subscribe(
                    mainActivity = requireActivity() as MainActivity,
                    productId = state.threeMonthSubscribeUi!!.productId))
            }
        }

        binding.plzNotButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // The coroutine starts on Default and then switches to the main thread. Since
        // onViewCreated itself runs on the main thread, the indicator is attached only after this
        // method returns.
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                binding.indicator.attachToPager(binding.plushkiRecycler)
            }
        }

        // With the 3-month option checked by default, pressing purchase without touching the
        // options subscribes to the 3-month product.
        binding.promoView12.isChecked = false
        binding.promoView6.isChecked = false
        binding.promoView3.isChecked = true
        binding.promoView1.isChecked = false

        // Each option's handler checks itself and clears the other three. Adding an option means
        // updating every handler and the purchase branch.
        binding.promoView12.setOnClickListener {
            binding.promoView12.isChecked = true
            binding.promoView6.isChecked = false
            binding.promoView1.isChecked = false
            binding.promoView3.isChecked = false
        }

        binding.promoView6.setOnClickListener {
            binding.promoView12.isChecked = false
            binding.promoView6.isChecked = true
            binding.promoView1.isChecked = false
            binding.promoView3.isChecked = false
        }

        binding.promoView3.setOnClickListener {
            binding.promoView12.isChecked = false
            binding.promoView6.isChecked = false
            binding.promoView3.isChecked = true
            binding.promoView1.isChecked = false
        }

        binding.promoView1.setOnClickListener {
            binding.promoView12.isChecked = false
            binding.promoView6.isChecked = false
            binding.promoView1.isChecked = true
            binding.promoView3.isChecked = false
        }

        // Loading leaves the views as they are. Loaded replaces the advantage list, diffed by the
        // callback, and refills all four plan views; a null plan keeps its previous text.
        viewModel.state
            .onEach { state ->
                when (state) {
                    State.Loading -> {}
                    is State.Loaded -> {
                        advantagesAdapter.setItems(state.advantages)

                        binding.promoView1.setPurchaseDetails(state.oneMonthSubscribeUi)
                        // Only the 1-month plan uses the singular R.string.month; the others use
                        // R.string.months.
                        binding.promoView1.setMiddleText(getString(R.string.month))

                        binding.promoView6.setPurchaseDetails(state.sixMonthSubscribeUi)
                        binding.promoView6.setMiddleText(getString(R.string.months))

                        binding.promoView3.setPurchaseDetails(state.threeMonthSubscribeUi)
                        binding.promoView3.setMiddleText(getString(R.string.months))

                        binding.promoView12.setPurchaseDetails(state.twelveMonthSubscribeUi)
                        binding.promoView12.setMiddleText(getString(R.string.months))
                    }
                }
            }.launchIn(lifecycleScope)

        // NavBack closes the dialog by popping the back stack, and ToastMsg shows the message it
        // carries.
        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                PromoViewModel.Event.NavBack -> findNavController().popBackStack()
                is PromoViewModel.Event.ToastMsg -> requireContext().toast(event.msg)
            }
        }

        // While loading is true, the purchase button shows its loading state.
        viewModel.loader.observe(viewLifecycleOwner) { isLoading ->
            binding.purchase.isLoading = isLoading
        }
    }

    /**
     * Puts the month count in the top text and the price in the bottom text. A null plan returns
     * early and leaves the view unchanged.
     */
    private fun PurchaseView.setPurchaseDetails(
        promoPurchaseUi: PromoViewModel.State.PromoPurchaseUi?
    ) {
        promoPurchaseUi ?: return

        setTopText(promoPurchaseUi.monthCount)
        setBottomText(promoPurchaseUi.price)
    }

}
