/*
 * Maps each profile view-model state onto the fragment's views. Loading sets the fragment's
 * loading flag, shows the progress view and hides the profile layout and app bar. Loaded and Saved
 * clear the flag and bring the layout back. SecondLoading and any other state leave the views
 * unchanged.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

class ProfileStateCollector(private val fragment: ProfileFragment) : FlowCollector<ProfileViewModel.State> {
    override suspend fun emit(value: ProfileViewModel.State) {
        when (value) {
            // No views change here, so whatever is on screen stays visible.
            ProfileViewModel.State.SecondLoading -> {}

            ProfileViewModel.State.Loading -> {
                fragment.isLoading = true

                /**
                 * Show progress
                 */
                fragment.binding.progress.show()

                /**
                 * Hide layout
                 */
                fragment.binding.profileFragment.hide()

                /**
                 * Hide app bar
                 */
                fragment.binding.appbarLayout.hide()
            }

            is ProfileViewModel.State.Loaded -> {
                // The flag is cleared before the views change, and Loaded is the only branch that
                // passes data to the fragment.
                fragment.isLoading = false

                /**
                 * Hide progress
                 */
                fragment.binding.progress.hide()

                /**
                 * Stop swipeRefreshLayout refresh
                 */
                fragment.binding.swipeRefreshLayout.stopRefresh()

                /**
                 * Show layout
                 */
                fragment.binding.profileFragment.show()

                /**
                 * Show app bar
                 */
                fragment.binding.appbarLayout.show()

                /**
                 * Update UI with loaded data
                 */
                fragment.onUserProfileUpdate(value)

                /**
                 * Refreshes the PostsAdapter if it is set
                 */
                fragment.postsAdapter?.refresh()
            }

            // Saved restores the same views as Loaded, but it does not stop the swipe refresh,
            // pass profile data to the fragment or refresh the posts adapter.
            ProfileViewModel.State.Saved -> {
                fragment.isLoading = false

                /**
                 * Hide progress
                 */
                fragment.binding.progress.hide()

                /**
                 * Show layout
                 */
                fragment.binding.profileFragment.show()

                /**
                 * Show app bar
                 */
                fragment.binding.appbarLayout.show()
            }

            else -> {}
        }
    }
}
