/*
 * Mirrors the posts' refresh load state into the profile fragment's isLoading flag, collecting
 * only while the lifecycle is STARTED or above.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow

suspend fun BaseFragment.observeProfileRefreshLoading(flow: Flow<*>, profileFragment: ProfileFragment) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Items that are not CombinedLoadStates are skipped, and both NotLoading and Error refresh
    // states set isLoading to false.
    flow.observeProfileRefreshLoadingBlock(profileFragment)
}

/**
 * The posts' load states drive the loading indicator: it shows while the list refreshes.
 */
private suspend fun Flow<*>.observeProfileRefreshLoadingBlock(profileFragment: ProfileFragment) = collect {
    (it as? CombinedLoadStates)?.let { states -> profileFragment.isLoading = states.refresh is LoadState.Loading }
}
