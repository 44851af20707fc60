/*
 * Shows flea-market categories as a tree, one screen per level, by navigating from this
 * destination to itself. Tapping an item with a non-empty parents list opens the next level with
 * that list and an extended title. A leaf either hands its name and id back to the filters screen
 * or opens ad creation with its id. The adapter's rows come from the view model's state flow.
 */
package ae.d4y.d4youapp.ui.fleamarket.choosecat

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FleaMarketChooseCatFragmentBinding
import ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FleaMarketChooseCatFragment : Hilt_FleaMarketChooseCatFragment(R.layout.flea_market_choose_cat_fragment) {
    private val binding by viewBinding<FleaMarketChooseCatFragmentBinding>(CreateMethod.BIND)
    private val viewModel by viewModels<FleaMarketChooseCatViewModel>()
    private val arg by navArgs<FleaMarketChooseCatFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarTitleTextView.setText(if (arg.isFiltersSelect) R.string.category else R.string.new_ad)
        binding.backImageView.setOnClickListener { back() }

        val adapter = FleaMarketCatAdapter {
            // The title joins the current root title with the lowercased item title, e.g.
            // rootTitle "Cars" and item "Used" give "Cars used"; with no root title it is just
            // "Used".
            if (!it.parents.isNullOrEmpty()) {
                findNavController().navigate(FleaMarketChooseCatFragmentDirections.actionFleaMarketChooseCatFragmentSelf(
                    arg.type,
                    arg.rootTitle?.let {title -> "$title ${it.title.lowercase(Locale.getDefault())}" } ?: it.title,
                    it.parents.toTypedArray(),
                    arg.isFiltersSelect
                ))
            } else if (arg.isFiltersSelect) {
                val name = arg.rootTitle?.let {title -> "$title ${it.title.lowercase(Locale.getDefault())}" } ?: it.title
                // The key "GET_FILTER_CAT" and the bundle keys "name" and "id" must match what the
                // filters screen listens for.
                setFragmentResult("GET_FILTER_CAT", bundleOf("name" to name, "id" to it.id))
                // Passing false keeps the filters screen and pops every category level stacked
                // above it.
                findNavController().popBackStack(R.id.fleaMarketFiltersFragment, false)
            } else {
                findNavController().navigate(FleaMarketChooseCatFragmentDirections.actionFleaMarketChooseCatFragmentToFleaMarketCreateAdFragment(
                    arg.type, it.id
                ))
            }
        }
        binding.list.adapter = adapter

        // Collect the category list while the fragment is at least started
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops below STARTED and restarts on return, so no list is submitted while
            // the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    adapter.submitList(it.list)
                }
            }
        }
    }
}
