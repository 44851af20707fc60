/*
 * Shows a dialog where the user picks one of three credit packages and buys it. The three
 * PurchaseViews act as a single-choice group with the center one selected first. Once the view
 * model reports a Loaded state, each view gets its texts and the purchase button gets a listener
 * that sends PurchaseClicked to the view model. The view model's loader drives the button's
 * loading state, and its news events either close the dialog or show a toast.
 */
package ae.d4y.d4youapp.ui.messageslimit

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MessagesLimitDialogBinding
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent
import ae.d4y.d4youapp.view.PurchaseView
import ae.d4y.d4youapp.viewmodel.CreditsViewModel
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MessagesLimitDialog: Hilt_MessagesLimitDialog(R.layout.messages_limit_dialog) {
    private val binding by viewBinding(MessagesLimitDialogBinding::bind)
    private val viewModel by viewModels<CreditsViewModel>()
    private val args by navArgs<MessagesLimitDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        makeBackgroundTransparent()

        binding.cancelButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.run {
            // Each promo listener checks its own view and unchecks the other two, so exactly one
            // stays selected after any tap.
            leftPromoView.setOnClickListener {
                rightPromoView.setChecked(false)
                leftPromoView.setChecked(true)
                centerPromoView.setChecked(false)
            }

            centerPromoView.setOnClickListener {
                rightPromoView.setChecked(false)
                leftPromoView.setChecked(false)
                centerPromoView.setChecked(true)
            }

            rightPromoView.setOnClickListener {
                rightPromoView.setChecked(true)
                leftPromoView.setChecked(false)
                centerPromoView.setChecked(false)

            }
            // The center package starts selected, so tapping purchase without choosing anything
            // falls to the else branch below.
            centerPromoView.setChecked(true)

        }
        viewModel.state
            .onEach {
                if (it == CreditsViewModel.State.Loading) return@onEach
                // Only a Loaded state carries the credits data, so every other state leaves the
                // current texts and listener unchanged.
                if (it !is CreditsViewModel.State.Loaded) return@onEach
                binding.run {
                    leftPromoView.bind(it.credits100)
                    centerPromoView.bind(it.credits650)
                    rightPromoView.bind(it.credits1350)

                    // This runs again on every Loaded emission and replaces the listener; the
                    // checked flags are read when the button is clicked, not when it is bound.
                    purchase.setOnClickListener {
                        // Left buys 1000 and right buys 10000. Any other case, including center,
                        // falls back to 4000.
                        val item = when {
                            leftPromoView.isChecked() -> "1000coins" to 1000

                            rightPromoView.isChecked() -> "10000coins" to 10000
                            else -> "4000coins" to 4000
                        }

                        // The host activity must be MainActivity, or this cast throws when
                        // purchase is clicked.
                        viewModel.accept(
                            CreditsViewModel.UiAction.PurchaseClicked(
                                requireActivity() as MainActivity,
                                item.first,
                                item.second
                            )
                        )

                    }
                }
            }.launchIn(lifecycleScope)

        // While loader is true, the purchase button shows its loading state.
        viewModel.loader.observe(viewLifecycleOwner) {
            binding.purchase.isLoading = it
        }
        viewModel.news.observe(viewLifecycleOwner) {
            // NavBack closes the dialog, ToastMsg shows its text briefly, and any other event is
            // ignored.
            if (it == CreditsViewModel.Event.NavBack) {
                findNavController().popBackStack()
            } else if (it is CreditsViewModel.Event.ToastMsg) {
                Toast.makeText(requireContext(), it.msg, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Copies one package's three text lines into the view.
     */
    private fun PurchaseView.bind(data: CreditsViewModel.State.CreditsPurchaseUi) {
        setTopText(data.topText)
        setMiddleText(data.middleText)
        setBottomText(data.bottomText)
    }
}
