/*
 * Shows a paged list of flea market ads that can switch between a two-column grid and a one-column
 * list, with a search box and a card of search suggestions above it. Each paging emission from the
 * view model goes to both adapters, and each state emission decides through initRecyclerView which
 * adapter and layout manager are attached. Typing, the keyboard search action, suggestion taps,
 * keyboard closing and results from the filters screen are all turned into UiAction values for the
 * view model. The first item of the grid adapter's snapshot supplies the result count, the price
 * range and the toolbar scroll behaviour. The adapters are created in onViewCreated and cleared in
 * onDestroy, and onResume and fitListHeight dereference them with !!, so they rely on
 * onViewCreated having run first.
 */
package ae.d4y.d4youapp.ui.fleamarket

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FleaMarketFragmentBinding
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketSortModel
import ae.d4y.d4youapp.ui.friendlist.ListLoadStateAdapter
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.launchWhenStart
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.FleaMarketViewModel
import ae.d4y.d4youapp.viewmodel.FleaMarketViewModel.UiAction

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu

import androidx.annotation.MenuRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.utils.MDUtil
import com.google.android.material.appbar.AppBarLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

@AndroidEntryPoint
class FleaMarketFragment :
    Hilt_FleaMarketFragment(R.layout.flea_market_fragment) {
    /**
     * Binds to the view already inflated from the layout passed to the constructor rather than
     * inflating a new one.
     */
    private val binding by viewBinding(FleaMarketFragmentBinding::class.java, CreateMethod.BIND)
    private val viewModel by viewModels<FleaMarketViewModel>()
    /**
     * Both adapters are kept as fields so that refresh, retry and the height check can reach
     * either one after initRecyclerView swaps them; they are nullable so onDestroy can drop them.
     */
    private var adapterGrid: FleaMarketGridAdapter? = null
    private var adapterLinear: FleaMarketLinearAdapter? = null

    companion object {
        /**
         * Request key for the filters screen's result; the listener at the end of onViewCreated
         * reads the FleaMarketFiltersModel stored in the bundle under this same key.
         */
        const val FILTERS_REQUEST = "FILTERS_REQUEST"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.feedAppBarLayout.adjustWithWindowInsets(adjustPaddingTop = true)
        // Asks for insets to be dispatched again so the top padding set on the app bar takes
        // effect straight away.
        ViewCompat.requestApplyInsets(binding.coordinator)

        // Both adapters open the details screen on a tap, widening the item id to Long for the
        // navigation argument.
        adapterGrid = FleaMarketGridAdapter {
            findNavController().navigate(
                FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketDetailsFragment(
                    it.id.toLong()
                )
            )
        }
        adapterLinear = FleaMarketLinearAdapter {
            findNavController().navigate(
                FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketDetailsFragment(
                    it.id.toLong()
                )
            )
        }
        binding.searchEditText.hint = getString(R.string.search)

        // Each paging emission is submitted to both adapters against the view lifecycle, so
        // whichever one is attached shows it.
        viewModel.ads.onEach {
            adapterGrid?.submitData(viewLifecycleOwner.lifecycle, it)
            adapterLinear?.submitData(viewLifecycleOwner.lifecycle, it)
        }.launchWhenStart(viewLifecycleOwner.lifecycle)


        viewModel.state.onEach {

            // This runs on every state emission. The layout manager and adapter are rebuilt only
            // when the layout changes.
            initRecyclerView(it.isGridAdapter)
            // A null location leaves the label with its previous text.
            it.filters.location?.let { model ->
                binding.locationTextView.text = model.cityName
            }
            // A null or unlisted sort value falls to the else branch and keeps the previous label.
            when (it.filters.sort) {
                FleaMarketSortModel.DateNew -> {
                    binding.sortingTextView.setText(R.string.first_new)
                }
                FleaMarketSortModel.DateOld -> {
                    binding.sortingTextView.setText(R.string.first_old)
                }
                FleaMarketSortModel.PriceUp -> {
                    binding.sortingTextView.setText(R.string.first_price_up)
                }
                FleaMarketSortModel.PriceDown -> {
                    binding.sortingTextView.setText(R.string.first_price_down)
                }
                else -> {}
            }
        }.launchWhenStart(viewLifecycleOwner.lifecycle)

        binding.layoutManagerImageView.setOnClickListener {
            // Only flips the layout flag in the view model; the next state emission rebuilds the
            // list through initRecyclerView.
            viewModel.accept(UiAction.ChangeAdapter)
        }

        binding.fakeToolbar.findViewById<AppCompatImageView>(R.id.moreImageView).apply {
            setOnClickListener {
                showMenu(
                    this, R.menu.flea_market_menu
                )
            }
        }

        binding.fakeToolbar.findViewById<AppCompatImageView>(R.id.closeImageView).apply {
            setOnClickListener {
                back()
            }
        }

        // An "update" result from another screen reloads the paging data of both adapters.
        setFragmentResultListener("update") { _, _ ->
            adapterGrid?.refresh()
            adapterLinear?.refresh()
        }

        binding.fakeToolbar.setOnClickListener {
            binding.topSearchCard.collapse()
        }

        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // Closing the keyboard hides the suggestion card and runs the full search with
                    // whatever text is in the box, including an empty string.
                    if (!isOpen) {
                        // Failures while collapsing the card or starting the search are ignored
                        try {
                            binding.topSearchCard.collapse()
                            viewModel.accept(
                                UiAction.StartSearch(
                                    binding.searchEditText.text.toString()
                                )
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
            })

        // Brings MDUtil's textChanged extension into scope for the search field.
        with(MDUtil) {
            binding.searchEditText.textChanged {
                // Every edit shows the suggestion card, resets the count label to "0" and sets the
                // collapsing toolbar's scroll flags to 0; the pages-updated collector in
                // initRecyclerView sets them back once results arrive.
                binding.topSearchCard.show()
                binding.countFindTextView.text = getString(R.string.find_flea_market, "0")
                (binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                    0
                viewModel.accept(UiAction.QueryTopChange(it.toString()))
            }
        }

        binding.scrollView.setOnScrollChangeListener { _: View?,
                                                       _: Int,
                                                       scrollY: Int,
                                                       _: Int,
                                                       _: Int ->
            binding.topSearchCard.collapse()

            // Flat app bar at the very top of the scroll, raised as soon as the content is
            // scrolled at all.
            if (scrollY == 0)
                binding.feedAppBarLayout.elevation = 0f
            else
                binding.feedAppBarLayout.elevation = 100f
        }

        binding.collapsingToolbarLayout.setOnScrollChangeListener { _: View?,
                                                                    _: Int,
                                                                    _: Int,
                                                                    _: Int,
                                                                    _: Int ->
            binding.topSearchCard.collapse()
        }

        // This control and the four below all open the filters screen with the current filters;
        // the chosen filters come back through the FILTERS_REQUEST listener.
        binding.filterButton.setOnClickListener {
            findNavController().navigate(
                FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketFiltersFragment(
                    viewModel.state.value.filters
                )
            )
        }
        binding.sortingTextView.setOnClickListener {
            findNavController().navigate(
                FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketFiltersFragment(
                    viewModel.state.value.filters
                )
            )
        }
        binding.sortingImageView.setOnClickListener {
            findNavController().navigate(
                FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketFiltersFragment(
                    viewModel.state.value.filters
                )
            )
        }
        binding.locationTextView.setOnClickListener {
            findNavController().navigate(
                FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketFiltersFragment(
                    viewModel.state.value.filters
                )
            )
        }
        binding.locationImageView.setOnClickListener {
            findNavController().navigate(
                FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketFiltersFragment(
                    viewModel.state.value.filters
                )
            )
        }

        // Only the IME search action is handled: it sends StartTopSearch and consumes the event.
        // Other actions return false so the default handling runs.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.accept(UiAction.StartTopSearch(binding.searchEditText.text.toString()))
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        val adapter = TopSearchFleaMarketAdapter {
            when (it) {
                is FleaMarketTopSearchDomain.CategoriesFleaMarketTopSearchDomain -> {
                    // A category suggestion sets the category with its query. Clearing the text
                    // then fires textChanged, which sends QueryTopChange with an empty string.
                    viewModel.accept(
                        UiAction.SetCat(
                            it.id,
                            it.query
                        )
                    )
                    binding.searchEditText.setText("")
                    hideKeyboard()
                }
                is FleaMarketTopSearchDomain.TopFleaMarketTopSearchDomain -> {
                    // A popular query is copied into the box with the cursor at its end. If the
                    // keyboard was open, hiding it makes the keyboard listener above start the
                    // search.
                    binding.searchEditText.setText(it.query)
                    binding.searchEditText.setSelection(binding.searchEditText.length())
                    hideKeyboard()
                }
            }
        }

        binding.searchList.adapter = adapter
        val topSearch = viewModel.topSearch
        // The suggestion list is collected only while the view is at least STARTED and is
        // resubscribed on each restart.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                topSearch.collect {
                    adapter.submitList(it)
                }
            }
        }

        // The filters are read from the bundle under the request key and passed on as is, null
        // included.
        setFragmentResultListener(FILTERS_REQUEST) { key, bundle ->
            viewModel.accept(
                UiAction.UpdateFilters(
                    bundle.getParcelable<FleaMarketFiltersModel>(key)
                )
            )
        }
    }

    /**
     * Builds a popup anchored on the given view. "create" opens ad type selection and "my" opens
     * the user's own ads; returning true marks the click as handled.
     */
    private fun showMenu(v: View, @MenuRes menuRes: Int) {
        val popup = PopupMenu(requireContext(), v)
        popup.menuInflater.inflate(menuRes, popup.menu)
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.create -> {
                    findNavController().navigate(
                        FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketChooseTypeAdFragment()
                    )
                    true
                }
                R.id.my -> {
                    findNavController().navigate(
                        FleaMarketFragmentDirections.actionFleaMarketFragmentToFleaMarketMyListFragment()
                    )
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    private fun initRecyclerView(gridAdapter: Boolean) {
        // A list with no adapter means this is the first call from the state collector, so the
        // one-time listeners below still need to be registered.
        val firstInit = binding.list.adapter == null
        // Returns early when the attached layout already matches the flag; for example, a grid
        // state while a GridLayoutManager is attached changes nothing, so repeated state emissions
        // cost nothing.
        if (!firstInit && (binding.list.layoutManager is GridLayoutManager) == gridAdapter) return
        if (gridAdapter) {
            // The button shows the icon of the layout it will switch to, so the grid layout shows
            // the linear icon.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_group_type_linear)
                ?.let { binding.layoutManagerImageView.load(it) }
            binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
            // Header and footer show load state and call retry on the same adapter that is
            // attached.
            binding.list.adapter = adapterGrid?.withLoadStateHeaderAndFooter(
                header = ListLoadStateAdapter { adapterGrid?.retry() },
                footer = ListLoadStateAdapter { adapterGrid?.retry() }
            )
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_group_type_grid)
                ?.let { binding.layoutManagerImageView.load(it) }
            binding.list.layoutManager = LinearLayoutManager(requireContext())
            binding.list.adapter = adapterLinear?.withLoadStateHeaderAndFooter(
                header = ListLoadStateAdapter { adapterLinear?.retry() },
                footer = ListLoadStateAdapter { adapterLinear?.retry() }
            )
        }
        // A layout switch only resizes the list and returns, so the collector and load state
        // listeners are registered once and never duplicated.
        if (!firstInit) {
            // The listeners below run only on the next load state change, so a switch sets the
            // height for the layout now shown.
            fitListHeight()
            return
        }
        // Only the grid adapter is watched. The count and price range come from its first loaded
        // item, whichever layout is shown.
        adapterGrid?.onPagesUpdatedFlow?.let { pagesUpdated ->
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    pagesUpdated.collect {
                        // If the first item reports a count of 37, the label shows "37", the
                        // toolbar scrolls again and its min and max prices go to the view model.
                        // With no items the count is null, so the label shows "0" and scrolling
                        // stays off.
                        val count = adapterGrid?.snapshot()?.items?.getOrNull(0)?.count?.toInt()
                        if (count != null) {
                            binding.countFindTextView.text =
                                getString(
                                    R.string.find_flea_market,
                                    count.toString()
                                )
                            val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                            // The toolbar scrolls away with the content and comes back on any
                            // upward scroll.
                            params.scrollFlags =
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                            // The params are assigned back so the layout sees the new flags.
                            binding.collapsingToolbarLayout.layoutParams = params
                            viewModel.accept(
                                UiAction.UpdateCountLimit(
                                    max = adapterGrid?.snapshot()?.items?.getOrNull(0)!!.maxPrice,
                                    min = adapterGrid?.snapshot()?.items?.getOrNull(0)!!.minPrice
                                )
                            )
                        } else {
                            binding.countFindTextView.text = getString(R.string.find_flea_market, "0")
                            val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                            params.scrollFlags = 0
                            binding.collapsingToolbarLayout.layoutParams = params
                        }
                    }
                }
            }
        }

        // Either adapter's load state sizes the list for the layout that is shown.
        adapterGrid?.addLoadStateListener { fitListHeight() }
        // Each adapter triggers fitListHeight on every load state change. It checks the attached
        // layout, so a change from the hidden adapter still sizes the list for the one shown.
        adapterLinear?.addLoadStateListener { fitListHeight() }
    }

    private fun fitListHeight() {
        // Fewer than 20 grid items, or fewer than 10 list items, count as few. For example, 15
        // items give wrap content in the grid and the fixed height in the list. The counts exclude
        // the load state header and footer.
        val fewItems = if (binding.list.layoutManager is GridLayoutManager) adapterGrid?.itemCount!! < 20
        else adapterLinear?.itemCount!! < 10
        binding.list.updateLayoutParams {
            // Short results wrap their content; longer ones use the fixed height from resources.
            height = if (fewItems) ViewGroup.LayoutParams.WRAP_CONTENT
            else resources.getDimension(R.dimen.profile_recycler_height).toInt()
        }
    }

    override fun onResume() {
        super.onResume()
        // With a blank search box and no grid items, for example on the first resume, an empty
        // search is started so the list is filled.
        if (binding.searchEditText.text.isNullOrBlank() && adapterGrid?.itemCount!! < 1) {
            viewModel.accept(
                UiAction.StartSearch(
                    ""
                )
            )
        }
        // The suggestion card always starts collapsed when the screen returns.
        binding.topSearchCard.collapse()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapters are released with the fragment itself, not with its view.
        adapterGrid = null
        adapterLinear = null
    }
}
