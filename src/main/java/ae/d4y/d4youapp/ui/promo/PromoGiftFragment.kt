/*
 * Screen for sending a subscription as a gift to another profile, whose id comes in through
 * navigation arguments and is stored as a RevenueCat subscriber attribute while the fragment
 * lives. Four PurchaseView options act as a single-choice group with three months picked by
 * default, and the purchase button sends the checked option's product id to the activity-scoped
 * view model as a Subscribe action. The view model's state flow fills the options and the
 * advantages list, its news LiveData drives back navigation and toasts, and its loader LiveData
 * toggles the button's loading state. onDestroy clears the receiver attribute that onViewCreated
 * set.
 */
package ae.d4y.d4youapp.ui.promo

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PromoFragmentBinding
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.view.PurchaseView
import ae.d4y.d4youapp.viewmodel.PromoGiftViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.revenuecat.purchases.Purchases
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PromoGiftFragment : Hilt_PromoGiftFragment(R.layout.promo_fragment) {

    /**
     * Scoped to the activity, so this state is shared with every other fragment in the same
     * activity that asks for PromoGiftViewModel, and it outlives this fragment.
     */
    private val viewModel: PromoGiftViewModel by activityViewModels()

    private val binding: PromoFragmentBinding by viewBinding(CreateMethod.BIND)

    private val advantagesAdapter = RendererRecyclerViewAdapter()

    private val args by navArgs<PromoGiftFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.termsInfo.visibility = View.VISIBLE

        val termsLink = getString(R.string.link_publick)
        binding.purchase.isEnabled = false

        val spanned = SpannableStringBuilder()
        val first = getString(R.string.vip_by_agreement_check)
        spanned.append("$first ")
        val second = getString(R.string.vip_by_agreement_check_2)
        spanned.append(second)

        // Opens the terms link when the agreement text is tapped
        val paymentPolicyLinkSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsLink)))
            }
        }
        // The span starts after the first text and its appended space and stops one character
        // short of the end. For example, a 10-character first text and an 8-character second text
        // give length 19, so the span covers 11 to 18: the first 7 characters of the second text.
        spanned.setSpan(
            paymentPolicyLinkSpan,
            first.length + 1,
            spanned.length - 1,
            0,
        )

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would not open.
        binding.termsTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.termsTextView.setText(spanned, TextView.BufferType.SPANNABLE)

        // Writes the receiver's profile id to the shared RevenueCat instance before any purchase
        // can start from this screen. onDestroy overwrites it.
        Purchases.sharedInstance.setAttributes(mapOf("gift_receiver_id" to args.profileId.toString()))

        // With the diff callback set, later setItems calls from the state collector update only
        // the items that changed.
        advantagesAdapter.setDiffCallback(PromoGiftAdvantageUiDiffCallback())
        advantagesAdapter.registerViewFinder {
            DefaultViewFinder(it)
        }
        advantagesAdapter.registerRenderer(PromoGiftAdvantageViewRenderer())
        binding.plushkiRecycler.adapter = advantagesAdapter

        binding.purchase.setText(R.string.send_vip)

        binding.plzNotButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Acts only once the state is Loaded, because product ids come from that state. It checks
        // 12, 6, 1 and 3 in that order, and the click listeners below keep exactly one option
        // checked. If none is checked, nothing is sent.
        binding.purchase.setOnClickListener {
            val currentStateWrapper = viewModel.state.value
            if (currentStateWrapper is PromoGiftViewModel.State.Loaded) {
                if (binding.promoView12.isChecked) {
                    viewModel.accept(
                        PromoGiftViewModel.UiAction.Subscribe(
                            mainActivity = requireActivity() as MainActivity,
                            productId = currentStateWrapper.twelveMonthSubscribeUi.productId,
                        )
                    )
                } else if (binding.promoView6.isChecked) {
                    viewModel.accept(
                        PromoGiftViewModel.UiAction.Subscribe(
                            mainActivity = requireActivity() as MainActivity,
                            productId = currentStateWrapper.sixMonthSubscribeUi.productId,
                        )
                    )
                } else if (binding.promoView1.isChecked) {
                    viewModel.accept(
                        PromoGiftViewModel.UiAction.Subscribe(
                            mainActivity = requireActivity() as MainActivity,
                            productId = currentStateWrapper.oneMonthSubscribeUi.productId,
                        )
                    )
                } else if (binding.promoView3.isChecked) {
                    viewModel.accept(
                        PromoGiftViewModel.UiAction.Subscribe(
                            mainActivity = requireActivity() as MainActivity,
                            productId = currentStateWrapper.threeMonthSubscribeUi.productId,
                        )
                    )
                }
            }
        }

        // The coroutine starts on Default and then hops to Main, so attachToPager runs after the
        // rest of onViewCreated instead of inline. It uses the fragment's lifecycleScope, not the
        // view's.
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                binding.indicator.attachToPager(binding.plushkiRecycler)
            }
        }

        // Three months is the initial choice. Because these are set in code, the selection returns
        // to three months each time the view is recreated.
        binding.promoView12.isChecked = false
        binding.promoView6.isChecked = false
        binding.promoView3.isChecked = true
        binding.promoView1.isChecked = false

        // Each option's click listener checks itself and unchecks the other three, which makes the
        // four views behave like a radio group. A new option must be added to every listener and
        // to the purchase handler.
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

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed. Each
        // Loaded emission replaces the advantages list and rewrites all four options, using the
        // singular month label only for the one-month option.
        viewModel.state.onEach { stateWrapper ->
            if (stateWrapper == PromoGiftViewModel.State.Loading) {
                // Nothing to show while loading
            } else if (stateWrapper is PromoGiftViewModel.State.Loaded) {
                advantagesAdapter.setItems(stateWrapper.advantages)
                binding.promoView1.setPurchaseDetails(stateWrapper.oneMonthSubscribeUi)
                binding.promoView1.setMiddleText(getString(R.string.month))
                binding.promoView3.setPurchaseDetails(stateWrapper.threeMonthSubscribeUi)
                binding.promoView3.setMiddleText(getString(R.string.months))
                binding.promoView6.setPurchaseDetails(stateWrapper.sixMonthSubscribeUi)
                binding.promoView6.setMiddleText(getString(R.string.months))
                binding.promoView12.setPurchaseDetails(stateWrapper.twelveMonthSubscribeUi)
                binding.promoView12.setMiddleText(getString(R.string.months))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // news is observed with the view lifecycle, so events arriving while the view is destroyed
        // are not handled here. NavBack pops this screen, and ToastMsg shows its message.
        viewModel.news.observe(viewLifecycleOwner) { event ->
            if (event == PromoGiftViewModel.Event.NavBack) {
                findNavController().popBackStack()
            } else if (event is PromoGiftViewModel.Event.ToastMsg) {
                toast(event.msg)
            }
        }

        // Mirrors the view model's loader flag onto the purchase button for the whole time the
        // view exists.
        viewModel.loader.observe(viewLifecycleOwner) {
            binding.purchase.isLoading = it
        }
    }

    /**
     * Fills the top line with the month count and the bottom line with the price. The middle label
     * is set separately by the caller.
     */
    private fun PurchaseView.setPurchaseDetails(promoPurchaseUi: PromoGiftViewModel.State.PromoPurchaseUi) {
        setTopText(promoPurchaseUi.monthCount)
        setBottomText(promoPurchaseUi.price)
    }

    /**
     * Runs on fragment destruction, not view destruction, so the receiver id stays set while this
     * fragment sits on the back stack. It then overwrites the attribute with an empty value.
     */
    override fun onDestroy() {
        super.onDestroy()
        Purchases.sharedInstance.setAttributes(mapOf("gift_receiver_id" to ""))
    }
}
