/*
 * Shows the user's own flea market ads as a paged list that can switch between a two-column grid
 * and a single-column layout. Each page stream from the view model's myAds is submitted to both
 * adapters, while its state stream decides which adapter and layout manager the RecyclerView uses.
 * Tapping an item in either adapter navigates to the details screen with the item's id.
 * Pull-to-refresh and an UPDATE fragment result both refresh the two adapters, and load-state
 * listeners end the refresh spinner and show a toast when a refresh times out.
 */
package ae.d4y.d4youapp.ui.fleamarket.mylist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FleaMarketMyListFragmentBinding
import ae.d4y.d4youapp.ui.fleamarket.FleaMarketGridAdapter
import ae.d4y.d4youapp.ui.fleamarket.FleaMarketLinearAdapter
import ae.d4y.d4youapp.ui.friendlist.ListLoadStateAdapter
import ae.d4y.d4youapp.util.extensions.launchWhenStart
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.swipes
import ae.d4y.d4youapp.viewmodel.FleaMarketMyListViewModel

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FleaMarketMyListFragment : Hilt_FleaMarketMyListFragment(R.layout.flea_market_my_list_fragment) {
    private val binding by viewBinding<FleaMarketMyListFragmentBinding>(CreateMethod.BIND)
    private val viewModel by viewModels<FleaMarketMyListViewModel>()
    /**
     * Both adapters exist for the whole view and receive the same pages, so switching layouts only
     * swaps which one is attached to the list.
     */
    var adapterGrid: FleaMarketGridAdapter? = null
    var adapterLinear: FleaMarketLinearAdapter? = null
    /**
     * Remembers which linear adapter instance already has load-state listeners, so repeated
     * initRecyclerView calls do not add them again, while a new instance created for a new view
     * gets fresh listeners.
     */
    private var loadStateListenersAdapter: FleaMarketLinearAdapter? = null

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // node.id is converted with toLong() to match the Long argument of the navigation action.
        adapterGrid = FleaMarketGridAdapter { node ->
            findNavController().navigate(
                FleaMarketMyListFragmentDirections
                    .actionFleaMarketMyListFragmentToFleaMarketDetailsFragment(
                        node.id.toLong()
                    )
            )
        }
        adapterLinear = FleaMarketLinearAdapter { node ->
            findNavController().navigate(
                FleaMarketMyListFragmentDirections
                    .actionFleaMarketMyListFragmentToFleaMarketDetailsFragment(
                        node.id.toLong()
                    )
            )
        }

        // Every PagingData emission goes to both adapters, so whichever one is shown after a
        // switch already holds data.
        viewModel.myAds
            .onEach {
                // Paging is tied to the view lifecycle, so submission stops when the view is
                // destroyed.
                adapterGrid?.submitData(viewLifecycleOwner.lifecycle, it)
                adapterLinear?.submitData(viewLifecycleOwner.lifecycle, it)
            }
            .launchWhenStart(viewLifecycleOwner.lifecycle)

        // Each state emission re-runs initRecyclerView, which resets the layout manager and
        // adapter even when the layout type has not changed.
        viewModel.state
            .onEach { state ->
                initRecyclerView(state.isGridAdapter)
            }
            .launchWhenStart(viewLifecycleOwner.lifecycle)

        binding.apply {
            layoutManagerImageView.setOnClickListener {

                // The click only sends the action; the layout changes once the view model emits a
                // new state to the collector above.
                viewModel.accept(FleaMarketMyListViewModel.UiAction.ChangeAdapter)
            }

            fakeToolbar.apply {
                findViewById<AppCompatImageView>(R.id.closeImageView).setOnClickListener {
                    back()
                }
            }

            // A fragment result under the UPDATE key reloads both adapters; the result bundle is
            // not read.
            setFragmentResultListener(UPDATE) { _, _ ->
                adapterGrid?.refresh()
                adapterLinear?.refresh()
            }
            // Pull-to-refresh reloads both adapters while the view is started
            val swipes = refresh.swipes()
            // Collection runs only while the view is at least STARTED, is cancelled when it stops,
            // and restarts on the next start.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    swipes.collect {
                        adapterGrid?.refresh()
                        adapterLinear?.refresh()
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment's references to the adapters, after which the ?. calls on them do
        // nothing.
        adapterGrid = null
        adapterLinear = null
    }

    /**
     * true selects the grid adapter with two columns, false the linear adapter; the toggle icon is
     * set to match the current layout.
     */
    private fun initRecyclerView(gridAdapter: Boolean) {
        with(binding) {
            if (gridAdapter) {
                val button = ContextCompat.getDrawable(requireContext(), R.drawable.ic_group_type_grid)
                if (button != null) {
                    layoutManagerImageView.load(button)
                }
                list.layoutManager = GridLayoutManager(requireContext(), 2)
                // withLoadStateHeaderAndFooter wraps the adapter in a ConcatAdapter with
                // load-state rows above and below the items, and their retry action retries the
                // grid adapter.
                list.adapter = adapterGrid?.withLoadStateHeaderAndFooter(
                    header = ListLoadStateAdapter { adapterGrid?.retry() },
                    footer = ListLoadStateAdapter { adapterGrid?.retry() }
                )

            } else {
                val button = ContextCompat.getDrawable(requireContext(), R.drawable.ic_group_type_linear)
                if (button != null) {
                    layoutManagerImageView.load(button)
                }
                list.layoutManager = LinearLayoutManager(requireContext())
                list.adapter = adapterLinear?.withLoadStateHeaderAndFooter(
                    header = ListLoadStateAdapter { adapterLinear?.retry() },
                    footer = ListLoadStateAdapter { adapterLinear?.retry() }
                )

            }
            // Identity check: listeners are added only the first time a given linear adapter
            // instance is seen, and the grid adapter's listener is tied to the same check, so each
            // adapter gets one listener per view.
            if (loadStateListenersAdapter === adapterLinear) return
            loadStateListenersAdapter = adapterLinear
            // Only the remote mediator's refresh state is checked; when there is no mediator it is
            // null, which also stops the spinner.
            adapterLinear?.addLoadStateListener { loadState ->
                when (loadState.mediator?.refresh) {
                    is LoadState.NotLoading -> {
                        refresh.isRefreshing = false
                    }
                    // Loading leaves the spinner as it is.
                    LoadState.Loading -> {
                    }
                    is LoadState.Error -> {
                        refresh.isRefreshing = false
                        // Only a timeout shows the no-connection toast; any other error just stops
                        // the spinner.
                        if ((loadState.mediator?.refresh as? LoadState.Error)?.error is SocketTimeoutException) {
                            toast(R.string.no_connection)
                        }
                    }
                    null -> {
                        refresh.isRefreshing = false
                    }
                }
            }

            // Same handling as the linear listener, so the spinner ends whichever layout is on
            // screen.
            adapterGrid?.addLoadStateListener { loadState ->
                when (loadState.mediator?.refresh) {
                    is LoadState.NotLoading -> {
                        refresh.isRefreshing = false
                    }
                    LoadState.Loading -> {
                    }
                    is LoadState.Error -> {
                        refresh.isRefreshing = false
                        if ((loadState.mediator?.refresh as? LoadState.Error)?.error is SocketTimeoutException) {
                            toast(R.string.no_connection)
                        }
                    }
                    null -> {
                        refresh.isRefreshing = false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key of the fragment result that onViewCreated listens for to refresh the list.
         */
        const val UPDATE = "update"
    }
}
