/*
 * Confirms a post deletion from the dialog: marks the profile fragment as loading, sends the view
 * model a delete action with the post and its paired Int, then refreshes the posts adapter.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.viewmodel.ProfileViewModel
import com.afollestad.materialdialogs.MaterialDialog

internal class DeletePostConfirmAction(
    private val profileFragment: ProfileFragment,
    private val data: Pair<Post, Int>
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        profileFragment.isLoading = true
        profileFragment.profileViewModel.accept(ProfileViewModel.UiAction.DeletePost(data.first, data.second))
        profileFragment.postsAdapter.refresh()
    }
}
